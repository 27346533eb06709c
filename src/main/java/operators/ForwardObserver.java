/*
 * Base for every observer in the chain: it sits between a source and the next observer, keeps the
 * source's handle from onSubscribe, and gates each signal on the disposed flag. Subclasses
 * override only the signals they change and call super to forward.
 */
package operators;

import disposables.Disposable;

import reactive.StreamObserver;

/**
 * Hands each signal on to the downstream observer until disposed, and disposal on to the
 * upstream source. The operators and the last observer of a chain override what they change.
 */
public abstract class ForwardObserver implements StreamObserver, Disposable {

    protected final StreamObserver downstream;
    /**
     * Volatile because dispose may run on a different thread from the one that delivered
     * onSubscribe.
     */
    protected volatile Disposable upstream;
    protected volatile boolean disposed;

    protected ForwardObserver(StreamObserver downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Disposable upstream) {
        this.upstream = upstream;
        // Covers a dispose that came before onSubscribe: the handle arrives after the stop, so it
        // is disposed at once.
        if (disposed) {
            upstream.dispose();
        }
    }

    @Override
    public void onNext(Object value) {
        if (!disposed) {
            downstream.onNext(value);
        }
    }

    @Override
    public void onError(Throwable error) {
        if (!disposed) {
            downstream.onError(error);
        }
    }

    @Override
    public void onComplete() {
        if (!disposed) {
            downstream.onComplete();
        }
    }

    @Override
    public void dispose() {
        disposed = true;
        // Read once into a local so the null check and the call use the same handle; before
        // onSubscribe it is null, and onSubscribe finishes the stop.
        Disposable current = upstream;
        if (current != null) {
            current.dispose();
        }
    }
}
