/*
 * Turns one blocking call into a stream: each subscribe calls the callable on the subscribing
 * thread, so a SubscribeOnSource in front moves the call onto a worker.
 */
package operators;

import java.util.concurrent.Callable;

import disposables.DisposableGroup;

import reactive.StreamObserver;
import reactive.StreamSource;

import util.CommonUtils;

/**
 * Calls the callable for each observer, and hands on its value and completion, or its exception
 * as an error.
 */
public final class CallableSource implements StreamSource {

    private final Callable<?> callable;

    public CallableSource(Callable<?> callable) {
        this.callable = callable;
    }

    @Override
    public void subscribe(StreamObserver observer) {
        // A fresh group per subscriber serves only as its stop flag; it holds nothing, and
        // disposing it doesn't interrupt a call in progress.
        DisposableGroup run = new DisposableGroup(0);
        observer.onSubscribe(run);
        Object value;
        try {
            value = callable.call();
        } catch (Throwable e) {
            // The throwable goes to CommonUtils.throwIfFatal first; only if that returns is it
            // handled as a stream error.
            CommonUtils.throwIfFatal(e);
            if (run.isDisposed()) {
                // A subscriber that already stopped gets no error; it goes to CommonUtils.onError
                // instead.
                CommonUtils.onError(e);
            } else {
                observer.onError(e);
            }
            return;
        }
        if (!run.isDisposed()) {
            // Exactly one value, which may be null, then completion.
            observer.onNext(value);
            observer.onComplete();
        }
    }
}
