/*
 * A scheduler with no threads of its own: each worker's schedule blocks its caller for the delay
 * and then runs the task before returning.
 */
package immediate;

import java.util.concurrent.TimeUnit;

import reactive.SchedulerWorker;
import reactive.WorkScheduler;

/**
 * Runs work in place, on the thread that schedules it, after waiting out its delay.
 */
public final class CurrentThreadScheduler implements WorkScheduler {

    @Override
    public SchedulerWorker createWorker() {
        return new SchedulerWorker() {
            private volatile boolean disposed;

            @Override
            public void schedule(Runnable task, long delay, TimeUnit unit) {
                try {
                    // Blocks the calling thread for the whole delay; a delay of 0 or less returns
                    // at once.
                    unit.sleep(delay);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag for the caller and skips the task.
                    Thread.currentThread().interrupt();
                    return;
                }
                // Checked after the wait, so a worker disposed during the sleep runs nothing; a
                // task already running is not stopped.
                if (!disposed) {
                    task.run();
                }
            }

            @Override
            public void dispose() {
                disposed = true;
            }
        };
    }
}
