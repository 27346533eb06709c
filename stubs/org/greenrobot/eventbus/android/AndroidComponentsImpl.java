// Stand-in for EventBus's Android components: what EventBus needs of Android, here the main thread.
package org.greenrobot.eventbus.android;

import android.os.Handler;
import android.os.Looper;

public final class AndroidComponentsImpl {

    public static final AndroidComponentsImpl INSTANCE = new AndroidComponentsImpl();

    public boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public void postToMainThread(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
