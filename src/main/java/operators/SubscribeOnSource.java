/*
 * Moves the subscription onto a scheduler worker: the observer gets its handle straight away on
 * the calling thread, and the source is subscribed later on the worker.
 */
package operators;

import reactive.SchedulerWorker;
import reactive.StreamObserver;
import reactive.StreamSource;
import reactive.WorkScheduler;

/**
 * Subscribes to its source on a worker of the scheduler, so the source's work runs there.
 */
public final class SubscribeOnSource implements StreamSource {

    private final StreamSource source;
    private final WorkScheduler scheduler;

    public SubscribeOnSource(StreamSource source, WorkScheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribe(StreamObserver observer) {
        SchedulerWorker worker = scheduler.createWorker();
        // Disposing the handle also disposes the worker, so a subscription that hasn't started yet
        // is cancelled along with the running one.
        ForwardObserver parent = new ForwardObserver(observer) {
            @Override
            public void dispose() {
                worker.dispose();
                super.dispose();
            }
        };
        observer.onSubscribe(parent);
        // The source sees the parent as its observer, so every signal passes the disposed check
        // before it reaches the observer.
        worker.schedule(() -> source.subscribe(parent));
    }
}
