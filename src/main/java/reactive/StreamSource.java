/*
 * The producing side: CallableSource, RepeatSource, SubscribeOnSource and TimedSource implement
 * it.
 */
package reactive;

/**
 * A source that emits to each observer that subscribes.
 */
public interface StreamSource {
    void subscribe(StreamObserver observer);
}
