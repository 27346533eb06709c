/*
 * The one stop operation that sources, observers, workers and groups share.
 */
package disposables;

/**
 * Something that can be stopped: a subscription, a worker, a group of them.
 */
public interface Disposable {
    void dispose();
}
