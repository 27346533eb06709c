/*
 * Provides a WorkScheduler whose workers post tasks to the main Looper. Each worker passes itself
 * as the Handler token, so dispose removes only that worker's pending tasks and leaves other
 * workers' tasks alone.
 */
package ui;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

import reactive.SchedulerWorker;
import reactive.WorkScheduler;

public final class UiSchedulers {

    /**
     * Runs work on the main thread, posted to its Looper; disposing a worker removes what it
     * posted.
     */
    public static final WorkScheduler MAIN_THREAD = () -> new SchedulerWorker() {
        private final Handler handler = new Handler(Looper.getMainLooper());
        // Volatile, because dispose and schedule may run on different threads. Once it is true,
        // schedule silently drops new tasks.
        private volatile boolean disposed;

        @Override
        public void schedule(Runnable task, long delay, TimeUnit unit) {
            if (!disposed) {
                // Runs at the uptime clock plus the delay. For example, 2 SECONDS posts at now +
                // 2000 ms, and that clock pauses during deep sleep.
                handler.postAtTime(task, this, SystemClock.uptimeMillis() + unit.toMillis(delay));
            }
        }

        @Override
        public void dispose() {
            disposed = true;
            // Removes the not-yet-run tasks tagged with this worker. A task that is already
            // running is not interrupted.
            handler.removeCallbacksAndMessages(this);
        }
    };
}
