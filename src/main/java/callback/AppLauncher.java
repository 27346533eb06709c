/*
 * The launch step that the grid and favourites click listeners share: it asks the package manager
 * for an app's launch intent and starts it.
 */
package callback;

import android.app.Activity;
import android.content.Intent;

import com.tv.hy.launcher.model.AppBean;

final class AppLauncher {

    /**
     * Starts the app's launch intent; an app that is no longer installed has none.
     */
    static void launch(Activity activity, AppBean appBean) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(appBean.getPackageName());
        if (intent != null) {
            activity.startActivity(intent);
        }
    }
}
