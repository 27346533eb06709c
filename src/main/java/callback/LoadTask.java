/*
 * Builds the list of launchable apps from one package-manager query and fills one of three screens
 * with it. run does the slow part, making an AppBean per launcher activity with its package name,
 * label, icon and system flag, then posts show to the UI thread. show casts the activity to the
 * screen that kind names, so kind must match the activity passed in or the cast fails.
 */
package callback;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.tv.hy.launcher.activity.AddAppListActivity;
import com.tv.hy.launcher.activity.AppsActicity;
import com.tv.hy.launcher.activity.UninstallAppActivity;
import com.tv.hy.launcher.model.AppBean;

import java.util.ArrayList;
import java.util.List;

import ui.AddAppAdapter;
import ui.UninstallAppAdapter;

/**
 * Runs off the main thread: reads the launchable apps, then hands them to the activity's list
 * and adapter on the UI thread. Kind 0 is the add list, kind 1 the uninstall list (no system
 * apps), kind 4 the all-apps grid.
 */
public final class LoadTask implements Runnable {

    /**
     * 0 is the add list, 1 the uninstall list; every other value falls to the default branch, the
     * all-apps grid.
     */
    public final int kind;
    public final Activity activity;

    public LoadTask(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        PackageManager pm = activity.getPackageManager();
        // MAIN plus LAUNCHER matches the activities shown in a launcher; an app with two such
        // activities yields two entries with the same package name.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<AppBean> apps = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
            AppBean appBean = new AppBean();
            appBean.setPackageName(info.activityInfo.packageName);
            appBean.setName(info.loadLabel(pm).toString());
            appBean.setIcon(info.loadIcon(pm));
            // FLAG_SYSTEM is one bit of the application's flags, so the masked value is nonzero
            // only for system apps.
            appBean.setSysApp((info.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
            // Only the uninstall list drops system apps; every other kind keeps them all.
            if (kind != 1 || !appBean.isSysApp()) {
                apps.add(appBean);
            }
        }
        // Views may only be touched on the UI thread, so the finished list is handed over there;
        // apps is not changed after this point.
        activity.runOnUiThread(() -> show(apps));
    }

    private void show(List<AppBean> apps) {
        switch (kind) {
            case 0:
                AddAppListActivity addActivity = (AddAppListActivity) activity;
                // Appends to the activity's existing appList, then a new adapter over that list is
                // set on the grid.
                addActivity.appList.addAll(apps);
                addActivity.adapter = new AddAppAdapter(addActivity, addActivity.appList);
                addActivity.gridView.setAdapter(addActivity.adapter);
                break;
            case 1:
                // The list lives as long as the activity, so each resume's load replaces it.
                UninstallAppActivity uninstallActivity = (UninstallAppActivity) activity;
                uninstallActivity.appList.clear();
                uninstallActivity.appList.addAll(apps);
                uninstallActivity.adapter = new UninstallAppAdapter(uninstallActivity, uninstallActivity.appList);
                uninstallActivity.gridView.setAdapter(uninstallActivity.adapter);
                // An empty result, for example a device with only system apps, shows the empty
                // view instead.
                uninstallActivity.emptyView.setVisibility(apps.isEmpty() ? View.VISIBLE : View.GONE);
                break;
            default:
                AppsActicity appsActivity = (AppsActicity) activity;
                appsActivity.appList.addAll(apps);
                // Unlike the other two screens, this one's adapter already exists, and setNewData
                // points it at appList.
                appsActivity.adapter.setNewData(appsActivity.appList);
                break;
        }
    }
}
