/*
 * Two shared thread pools, each wrapped as a WorkScheduler. A worker is a view onto its pool that
 * remembers the futures it scheduled, so disposing it cancels its own pending tasks without
 * touching other workers on the same pool.
 */
package schedulers;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import reactive.SchedulerWorker;
import reactive.WorkScheduler;

/**
 * Schedulers over pools of daemon threads: COMPUTATION for timers, IO for blocking work.
 */
public final class SchedulerPool implements WorkScheduler {

    /**
     * One thread per processor the runtime reports; e.g. 4 processors give 4 computation threads.
     */
    public static final SchedulerPool COMPUTATION = new SchedulerPool("computation", Runtime.getRuntime().availableProcessors());
    public static final SchedulerPool IO = new SchedulerPool("io", 4);

    private final ScheduledThreadPoolExecutor executor;

    private SchedulerPool(String name, int threads) {
        executor = new ScheduledThreadPoolExecutor(threads, task -> {
            Thread thread = new Thread(task, name);
            // Daemon threads don't keep the JVM running; every thread of one pool has the same
            // name.
            thread.setDaemon(true);
            return thread;
        });
        // Cancelled tasks leave the pool's queue at once instead of staying until their delay
        // ends.
        executor.setRemoveOnCancelPolicy(true);
    }

    @Override
    public SchedulerWorker createWorker() {
        // A concurrent set, since schedule and dispose may run on different threads; finished
        // futures stay in it until the worker is dropped.
        Set<Future<?>> tasks = ConcurrentHashMap.newKeySet();
        return new SchedulerWorker() {
            private volatile boolean disposed;

            @Override
            public void schedule(Runnable task, long delay, TimeUnit unit) {
                if (!disposed) {
                    Future<?> future = executor.schedule(task, delay, unit);
                    tasks.add(future);
                    // Rechecked after adding: if dispose ran between the first check and the add,
                    // its loop may have missed this future, so it is cancelled here.
                    if (disposed) {
                        future.cancel(false);
                    }
                }
            }

            @Override
            public void dispose() {
                disposed = true;
                for (Future<?> future : tasks) {
                    // cancel(false) stops tasks that haven't started and lets a running one
                    // finish.
                    future.cancel(false);
                }
            }
        };
    }
}
