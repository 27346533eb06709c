/*
 * Helpers for the launcher's Robolectric tests. installApp gives the shadow PackageManager a
 * package, its system flag and one MAIN/LAUNCHER activity, so a query for launchable apps returns
 * it. indexOf finds that app's position in a loaded list. waitFor pumps the main Looper until
 * background loading has handed its result back. The only state is Robolectric's PackageManager
 * for the running test.
 */
package com.tv.hy.launcher;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import com.tv.hy.launcher.model.AppBean;

import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Installs launchable apps in Robolectric's PackageManager, and waits for work off the main thread.
 */
final class TestSupport {

    /**
     * The label is set through nonLocalizedLabel, so no string resource is needed, and the
     * activity is named after the package, e.g. com.example.a.Main.
     */
    static void installApp(String packageName, String label, boolean system) {
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = packageName;
        // Either FLAG_SYSTEM or no flags at all; a test can OR FLAG_SYSTEM in later to turn an
        // installed app into a system app.
        packageInfo.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        packageManager.installPackage(packageInfo);
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = packageName;
        activity.name = packageName + ".Main";
        activity.nonLocalizedLabel = label;
        activity.applicationInfo = packageInfo.applicationInfo;
        packageManager.addOrUpdateActivity(activity);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // Without this MAIN/LAUNCHER filter, a query for launcher activities would not return the
        // app.
        packageManager.addIntentFilterForActivity(new ComponentName(packageName, activity.name), filter);
    }

    /**
     * Linear search by package name: the first matching index, or -1 when no app matches.
     */
    static int indexOf(List<AppBean> apps, String packageName) {
        for (int i = 0; i < apps.size(); i++) {
            if (apps.get(i).getPackageName().equals(packageName)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Keeps the main Looper running until the condition holds, for at most ten seconds.
     */
    static void waitFor(BooleanSupplier condition) {
        // The condition is checked before each idle, so one that already holds returns without
        // touching the Looper.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Runs whatever other threads have posted to the main thread so far, so results handed
            // back through a Handler reach the activity.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // A short pause gives the background thread time to post; an interrupt becomes a
                // test failure rather than being swallowed.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Checked once more after the loop, so a condition that became true on the last pass still
        // passes, and a timeout fails with the message "timed out".
        assertTrue("timed out", condition.getAsBoolean());
    }
}
