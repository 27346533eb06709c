/*
 * Repeats a source by subscribing the same RepeatObserver to it again each time it completes;
 * values from every run pass through, and only the last completion reaches the observer. An error
 * is not overridden here, so it goes straight on and ends the repeat. The observer's handle is the
 * RepeatObserver, so disposing it stops the current run and all later ones.
 */
package operators;

import java.util.concurrent.atomic.AtomicInteger;

import reactive.StreamObserver;
import reactive.StreamSource;

/**
 * Subscribes to its source again each time it completes, RUNS runs in all, then completes. An
 * error or disposal stops it.
 */
public final class RepeatSource implements StreamSource {

    /**
     * The runs in all: the speed test's six downloads.
     */
    public static final int RUNS = 6;

    private final StreamSource source;

    public RepeatSource(StreamSource source) {
        this.source = source;
    }

    @Override
    public void subscribe(StreamObserver observer) {
        RepeatObserver parent = new RepeatObserver(observer);
        observer.onSubscribe(parent);
        parent.subscribeNext();
    }

    private final class RepeatObserver extends ForwardObserver {
        private final AtomicInteger wip = new AtomicInteger();
        /**
         * Completed runs so far; only onComplete touches it.
         */
        private int runs;

        RepeatObserver(StreamObserver downstream) {
            super(downstream);
        }

        @Override
        public void onComplete() {
            // With RUNS 6, completions 1 to 5 start the next run and the sixth is passed on.
            if (++runs < RUNS) {
                subscribeNext();
            } else {
                super.onComplete();
            }
        }

        /**
         * A run that completes within subscribe is followed by a loop here, not by a deeper call.
         */
        void subscribeNext() {
            // wip counts requests for another run, and only the caller that raises it from 0
            // loops. With a source that completes inside subscribe: wip goes 0 to 1, subscribe
            // runs, onComplete raises it to 2, the decrement leaves 1, so the loop subscribes
            // again.
            if (wip.getAndIncrement() == 0) {
                do {
                    // Checked before each run, so a disposed repeat starts no more runs.
                    if (disposed) {
                        return;
                    }
                    source.subscribe(this);
                } while (wip.decrementAndGet() != 0);
            }
        }
    }
}
