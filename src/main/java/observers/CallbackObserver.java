/*
 * Ends a chain of ForwardObservers by turning signals into the three callbacks; the disposed flag
 * it inherits also marks the end, so at most one terminal callback runs.
 */
package observers;

import functions.CompletionAction;
import functions.ValueConsumer;

import operators.ForwardObserver;

import util.CommonUtils;

/**
 * The last observer of a chain: calls the three callbacks. Once disposed, or once ended, it passes
 * nothing more and its source is stopped.
 */
public final class CallbackObserver extends ForwardObserver {

    private final ValueConsumer onNext;
    private final ValueConsumer onError;
    private final CompletionAction onComplete;

    public CallbackObserver(ValueConsumer onNext, ValueConsumer onError, CompletionAction onComplete) {
        // No downstream: every signal method is overridden, so the inherited forwarding never
        // runs.
        super(null);
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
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
            // An error after the end or after disposal has no callback left, so it goes to
            // CommonUtils.onError rather than to onError.
            CommonUtils.onError(error);
            return;
        }
        // Set before the callback, so a later error or completion from the source finds the chain
        // ended.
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
}
