/*
 * Moves a stream's signals onto a worker's thread. The producer side queues values, or sets error
 * and done, and then calls drainLater; run, on the worker, empties the queue in order and then
 * sends the end. The wip counter keeps only one drain scheduled or running at a time while still
 * catching signals that arrive during a drain. Downstream gets this observer as its handle, so
 * disposing it stops both the worker and the source.
 */
package operators;

import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import disposables.Disposable;

import reactive.SchedulerWorker;
import reactive.StreamObserver;

/**
 * Hands each signal on to the observer through the worker, in order. Without delayError an error
 * goes ahead of the values still queued, which are dropped.
 */
public final class WorkerObserver extends ForwardObserver implements Runnable {

    private final SchedulerWorker worker;
    private final boolean delayError;
    private final Queue<Object> queue;
    private final AtomicInteger wip = new AtomicInteger();
    private volatile boolean done;
    private volatile Throwable error;

    public WorkerObserver(StreamObserver observer, SchedulerWorker worker, boolean delayError, int bufferSize) {
        super(observer);
        this.worker = worker;
        this.delayError = delayError;
        // Fixed capacity: a bufferSize below 1 makes the constructor throw, and a value that finds
        // the queue full becomes an error.
        queue = new ArrayBlockingQueue<>(bufferSize);
    }

    @Override
    public void onSubscribe(Disposable upstream) {
        super.onSubscribe(upstream);
        // Downstream gets this observer, not the source's handle, as its handle.
        downstream.onSubscribe(this);
    }

    @Override
    public void onNext(Object value) {
        if (!queue.offer(value)) {
            // Overflow ends the stream with an error instead of blocking the producer; the value
            // that didn't fit is lost.
            onError(new IllegalStateException("Queue full"));
            return;
        }
        drainLater();
    }

    @Override
    public void onError(Throwable error) {
        // error is written before done, so a drain that reads done as true also sees the error.
        this.error = error;
        done = true;
        drainLater();
    }

    @Override
    public void onComplete() {
        done = true;
        drainLater();
    }

    @Override
    public void dispose() {
        worker.dispose();
        super.dispose();
    }

    private void drainLater() {
        // Only the step from 0 to 1 schedules run; each later call just raises wip, and the
        // running drain sees the rise.
        if (wip.getAndIncrement() == 0) {
            worker.schedule(this);
        }
    }

    /**
     * Runs on the worker: passes on what is queued, then the end.
     */
    @Override
    public void run() {
        // missed is how many requests this pass covers; subtracting it from wip shows whether new
        // ones came in. E.g. wip reaches 3 during the first pass: subtracting 1 leaves 2, so it
        // loops, then subtracting 2 leaves 0 and it stops.
        int missed = 1;
        do {
            while (!disposed) {
                // done is read before polling, so a value queued just before completion is still
                // sent ahead of onComplete.
                boolean finished = done;
                Throwable failure = error;
                if (failure != null && !delayError) {
                    queue.clear();
                    disposed = true;
                    downstream.onError(failure);
                    return;
                }
                Object value = queue.poll();
                if (value == null) {
                    // An empty queue ends the pass unless the source has finished; then the stored
                    // error or the completion goes out once.
                    if (finished) {
                        // Set first, so no later pass sends anything more.
                        disposed = true;
                        if (failure != null) {
                            downstream.onError(failure);
                        } else {
                            downstream.onComplete();
                        }
                    }
                    break;
                }
                downstream.onNext(value);
            }
            missed = wip.addAndGet(-missed);
        } while (missed != 0);
    }
}
