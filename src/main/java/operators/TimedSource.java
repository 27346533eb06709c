/*
 * Races each run of the source against a timer on a worker of its own. The TimedObserver's state
 * moves once from RUNNING to SIGNALLED, when the source signals first, or to TIMED_OUT, when the
 * timer fires first; compareAndSet lets exactly one side win. After SIGNALLED every signal passes
 * on; after TIMED_OUT the source is disposed, the observer gets a TimeoutException, and later
 * signals are dropped.
 */
package operators;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

import disposables.Disposable;

import reactive.SchedulerWorker;
import reactive.StreamObserver;
import reactive.StreamSource;
import reactive.WorkScheduler;

/**
 * Gives each run of the source a time limit, counted in unit on the scheduler. What the run
 * signals within it is handed on unchanged; once the limit passes first, the run ends in a
 * TimeoutException.
 */
public final class TimedSource implements StreamSource {

    /**
     * The time limit of one run, in the unit given: three seconds in milliseconds.
     */
    public static final long LIMIT = 3000;

    private final StreamSource source;
    private final TimeUnit unit;
    private final WorkScheduler scheduler;

    public TimedSource(StreamSource source, TimeUnit unit, WorkScheduler scheduler) {
        this.source = source;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribe(StreamObserver observer) {
        // A new worker per subscriber, so each run has its own clock.
        TimedObserver parent = new TimedObserver(observer, scheduler.createWorker());
        observer.onSubscribe(parent);
        // Subscribed on the caller's thread; the clock starts when the source calls onSubscribe,
        // not here.
        source.subscribe(parent);
    }

    private final class TimedObserver extends ForwardObserver implements Runnable {
        private static final int RUNNING = 0;
        private static final int SIGNALLED = 1;
        private static final int TIMED_OUT = 2;

        private final SchedulerWorker worker;
        private final AtomicInteger state = new AtomicInteger(RUNNING);

        TimedObserver(StreamObserver downstream, SchedulerWorker worker) {
            super(downstream);
            this.worker = worker;
        }

        @Override
        public void onSubscribe(Disposable upstream) {
            super.onSubscribe(upstream);
            // LIMIT is a count in unit: with MILLISECONDS the check fires 3000 ms after
            // onSubscribe, but with SECONDS it would be 3000 s.
            worker.schedule(this, LIMIT, unit);
        }

        /**
         * The first signal stops the clock; false when the limit passed before it.
         */
        private boolean inTime() {
            // Only the first signal wins the switch and cancels the timer; later signals find
            // SIGNALLED and go through.
            if (state.compareAndSet(RUNNING, SIGNALLED)) {
                worker.dispose();
            }
            // Read after the attempt, so it is true for every signal after a win and false for all
            // of them once timed out.
            return state.get() == SIGNALLED;
        }

        @Override
        public void onNext(Object value) {
            if (inTime()) {
                super.onNext(value);
            }
        }

        @Override
        public void onError(Throwable error) {
            if (inTime()) {
                super.onError(error);
            }
        }

        @Override
        public void onComplete() {
            if (inTime()) {
                super.onComplete();
            }
        }

        /**
         * The limit has passed.
         */
        @Override
        public void run() {
            // Losing here means a signal came first, so the timer does nothing.
            if (state.compareAndSet(RUNNING, TIMED_OUT)) {
                dispose();
                // Sent straight to downstream, not through super.onError, because dispose has just
                // set disposed and the forward would be dropped. With MILLISECONDS the message
                // reads No result within 3000 MILLISECONDS.
                downstream.onError(new TimeoutException("No result within " + LIMIT + " " + unit));
            }
        }

        @Override
        public void dispose() {
            // Stops the timer as well as the source.
            worker.dispose();
            super.dispose();
        }
    }
}
