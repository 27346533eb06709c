package observers;

import disposables.Disposable;

import functions.CompletionAction;
import functions.ValueConsumer;

import reactive.StreamObserver;

import util.CommonUtils;

/**
 * Calls the three callbacks. Once disposed, or once ended, it passes nothing more and its source
 * is stopped.
 */
public final class CallbackObserver implements StreamObserver, Disposable {

    private final ValueConsumer onNext;
    private final ValueConsumer onError;
    private final CompletionAction onComplete;
    private volatile Disposable upstream;
    private volatile boolean disposed;

    public CallbackObserver(ValueConsumer onNext, ValueConsumer onError, CompletionAction onComplete) {
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
    }

    @Override
    public void onSubscribe(Disposable upstream) {
        this.upstream = upstream;
        if (disposed) {
            upstream.dispose();
        }
    }

    @Override
    public void onNext(Object value) {
        if (!disposed) {
            onNext.accept(value);
        }
    }

    @Override
    public void onError(Throwable error) {
        if (disposed) {
            CommonUtils.onError(error);
            return;
        }
        disposed = true;
        onError.accept(error);
    }

    @Override
    public void onComplete() {
        if (!disposed) {
            disposed = true;
            onComplete.run();
        }
    }

    @Override
    public void dispose() {
        disposed = true;
        Disposable current = upstream;
        if (current != null) {
            current.dispose();
        }
    }
}
