/*
 * The lock guards the list and the flag together, so an add can't slip in after dispose has taken
 * the list, and each held item is disposed only once.
 */
package disposables;

import java.util.ArrayList;
import java.util.List;

/**
 * Disposes all that it holds at once. Once disposed, what is added later is disposed at once.
 */
public final class DisposableGroup implements Disposable {

    private List<Disposable> items;
    private volatile boolean disposed;

    public DisposableGroup(int capacity) {
        // capacity only sizes the list at the start; it is no limit, and 0 works.
        items = new ArrayList<>(capacity);
    }

    public boolean add(Disposable item) {
        synchronized (this) {
            if (!disposed) {
                items.add(item);
                return true;
            }
        }
        // Disposed outside the lock; false tells the caller the item was not kept.
        item.dispose();
        return false;
    }

    @Override
    public void dispose() {
        List<Disposable> held;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            held = items;
            // Dropping the reference marks the list as no longer used; its items are disposed
            // after the lock is released.
            items = null;
        }
        for (Disposable item : held) {
            item.dispose();
        }
    }

    public boolean isDisposed() {
        // Volatile, so it can be read without the lock, as CallableSource does between steps.
        return disposed;
    }
}
