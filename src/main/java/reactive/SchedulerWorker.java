/*
 * A handle for scheduling tasks on one scheduler; each scheduler's createWorker makes a new one.
 */
package reactive;

import java.util.concurrent.TimeUnit;

import disposables.Disposable;

/**
 * Runs tasks on its scheduler's thread, now or after a delay, until it is disposed.
 */
public interface SchedulerWorker extends Disposable {
    void schedule(Runnable task, long delay, TimeUnit unit);

    /**
     * A delay of zero, in milliseconds; WorkerObserver and SubscribeOnSource use this form.
     */
    default void schedule(Runnable task) {
        schedule(task, 0, TimeUnit.MILLISECONDS);
    }
}
