/*
 * Checks UninstallAppActivity under Robolectric with apps installed through TestSupport. Each
 * activity is built with create and start, and loaded() resumes it and waits until its app list
 * has been loaded off the main thread. The tests then look at the window width, the grid's item
 * views, the filtering of system apps, the empty view, the tracking of the selected item, and the
 * uninstall request that a click sends.
 */
package com.tv.hy.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tv.hy.launcher.activity.UninstallAppActivity;
import com.tv.hy.launcher.model.AppBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class UninstallScreenTest {

    /**
     * Clearing adapter first ties the wait to this resume: it ends only once a non-null adapter is
     * set again, so a value left by an earlier resume cannot end it early.
     */
    private static UninstallAppActivity loaded(ActivityController<UninstallAppActivity> controller) {
        UninstallAppActivity activity = controller.get();
        activity.adapter = null;
        controller.resume();
        TestSupport.waitFor(() -> activity.adapter != null);
        return activity;
    }

    @Test
    public void eachResumeListsTheAppsThatAreNotSystemApps() {
        TestSupport.installApp("com.example.a", "A", false);
        TestSupport.installApp("com.example.sys", "Sys", true);
        ActivityController<UninstallAppActivity> controller = Robolectric.buildActivity(UninstallAppActivity.class).create().start();
        UninstallAppActivity activity = loaded(controller);
        // A second pause and resume must still list each app once, which the count of 1 below
        // checks.
        controller.pause();
        loaded(controller);

        int width = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels;
        // The window is 60% of the screen width, truncated: a 480-pixel display gives (int) 288.0
        // = 288.
        assertEquals((int) (width * 0.6), activity.getWindow().getAttributes().width);
        GridView grid = activity.gridView;
        int position = TestSupport.indexOf(activity.appList, "com.example.a");
        // Builds the item view straight from the adapter, so the test does not depend on the grid
        // having been laid out.
        View item = grid.getAdapter().getView(position, null, grid);
        assertEquals("A", ((TextView) item.findViewById(R.id.index_appname)).getText());
        assertNotNull(((ImageView) item.findViewById(R.id.index_appico)).getDrawable());
        assertEquals(1, activity.appList.stream().filter(app -> app.getPackageName().equals("com.example.a")).count());
        // The system app installed above must not appear in the list.
        assertEquals(0, activity.appList.stream().filter(AppBean::isSysApp).count());
        assertEquals(View.GONE, activity.emptyView.getVisibility());

        // Marks both the test app and the activity's own package as system apps, so that no
        // listable app is left for the next load.
        for (String packageName : new String[]{"com.example.a", activity.getPackageName()}) {
            // Changes the stored package's flags in place, so the next query sees the app as a
            // system app without reinstalling it.
            shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(packageName).applicationInfo.flags |= ApplicationInfo.FLAG_SYSTEM;
        }
        controller.pause();
        loaded(controller);
        // grid was read before the reload, so this checks the grid already on screen, not a new
        // one.
        assertEquals(0, grid.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
    }

    @Test
    public void selectionSetsTheSelectedApp() {
        TestSupport.installApp("com.example.a", "A", false);
        UninstallAppActivity activity = loaded(Robolectric.buildActivity(UninstallAppActivity.class).create().start());
        GridView grid = activity.gridView;

        // Calls the listener directly with a null view, so the activity has to take the app from
        // its list by position.
        grid.getOnItemSelectedListener().onItemSelected(grid, null, 0, 0);
        assertSame(activity.appList.get(0), activity.selectedApp);
        // Losing the selection must clear selectedApp, not keep the last app.
        grid.getOnItemSelectedListener().onNothingSelected(grid);
        assertNull(activity.selectedApp);
    }

    @Test
    public void clickAsksTheSystemToUninstall() {
        TestSupport.installApp("com.example.a", "A", false);
        UninstallAppActivity activity = loaded(Robolectric.buildActivity(UninstallAppActivity.class).create().start());
        int position = TestSupport.indexOf(activity.appList, "com.example.a");

        // With a null view, performItemClick still runs the grid's item click listener for that
        // position.
        activity.gridView.performItemClick(null, position, position);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, started.getAction());
        // The data is a package: URI naming the app to remove.
        assertEquals("package:com.example.a", started.getDataString());
    }
}
