/*
 * The receiving side of the stream protocol, implemented by every operator observer and by
 * CallbackObserver.
 */
package reactive;

import disposables.Disposable;

/**
 * Receives what a StreamSource emits: first the handle that stops it, then values, then one
 * completion or error.
 */
public interface StreamObserver {
    void onSubscribe(Disposable upstream);

    void onNext(Object value);

    void onError(Throwable error);

    void onComplete();
}
