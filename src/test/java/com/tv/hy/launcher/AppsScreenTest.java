/*
 * Robolectric tests of AppsActicity. The launchable apps load after setup and again on each resume
 * without duplicates. Clicking a row starts that app. An empty list shows a placeholder row. The
 * title-bar clock refreshes on the minute-tick broadcast, and its receiver is unregistered on
 * destroy. The apps load asynchronously, so every test waits until the list is nonempty and the
 * RecyclerView has one child per entry.
 */
package com.tv.hy.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.tv.hy.launcher.activity.AppsActicity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AppsScreenTest {

    /**
     * setup runs create, start and resume. The wait also requires a laid-out child for every
     * entry, so a later getChildAt(position) finds the row for that app.
     */
    private AppsActicity startWithApps(ActivityController<AppsActicity> controller) {
        AppsActicity activity = controller.setup().get();
        TestSupport.waitFor(() -> activity.appList.size() > 0 && activity.recyclerView.getChildCount() == activity.appList.size());
        return activity;
    }

    private int count(AppsActicity activity, String packageName) {
        // Counts the entries with this package name; a reload that appends would give 2.
        return (int) activity.appList.stream().filter(app -> app.getPackageName().equals(packageName)).count();
    }

    @Test
    public void eachResumeShowsTheLaunchableAppsOnce() {
        TestSupport.installApp("com.example.a", "A", false);
        ActivityController<AppsActicity> controller = Robolectric.buildActivity(AppsActicity.class);
        AppsActicity activity = startWithApps(controller);

        assertEquals("Apps", ((TextView) activity.titleBar.getChildAt(0)).getText().toString());
        // Child index equals list index because every row is laid out.
        int position = TestSupport.indexOf(activity.appList, "com.example.a");
        assertEquals("A", ((TextView) activity.recyclerView.getChildAt(position).findViewById(R.id.index_appname)).getText().toString());
        assertNotNull(((ImageView) activity.recyclerView.getChildAt(position).findViewById(R.id.index_appico)).getDrawable());

        // Pausing and resuming triggers another load. A count of 1 shows that the new list
        // replaces the old one.
        controller.pause().resume();
        TestSupport.waitFor(() -> activity.appList.size() > 0 && activity.recyclerView.getChildCount() == activity.appList.size());
        assertEquals(1, count(activity, "com.example.a"));
    }

    @Test
    public void clickStartsTheApp() {
        TestSupport.installApp("com.example.a", "A", false);
        AppsActicity activity = startWithApps(Robolectric.buildActivity(AppsActicity.class));
        int position = TestSupport.indexOf(activity.appList, "com.example.a");

        activity.recyclerView.getChildAt(position).performClick();

        // Robolectric records started activities instead of launching them, so the click's intent
        // is read back here.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.example.a.Main", started.getComponent().getClassName());
    }

    @Test
    public void emptyViewShowsWhileThereAreNoApps() {
        AppsActicity activity = startWithApps(Robolectric.buildActivity(AppsActicity.class));

        // Replacing the data with an empty list leaves the adapter's empty view as the single
        // child.
        activity.adapter.setNewData(new ArrayList<>());

        assertEquals(1, activity.recyclerView.getChildCount());
        assertEquals("No apps", ((TextView) activity.recyclerView.getChildAt(0)).getText().toString());
    }

    @Test
    public void titleBarTimeRefreshesOnTickAndIsUnregisteredOnDestroy() {
        ActivityController<AppsActicity> controller = Robolectric.buildActivity(AppsActicity.class);
        AppsActicity activity = startWithApps(controller);
        TextView time = (TextView) activity.titleBar.getChildAt(1);
        String shown = time.getText().toString();
        // The time is shown as two-digit hours and minutes.
        assertTrue(shown.matches("\\d\\d:\\d\\d"));

        // Clearing the text first means any text after the tick proves a refresh, even if the
        // minute has not changed.
        time.setText("");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        // Broadcast delivery is queued on the main looper; idling runs it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotEquals("", time.getText().toString());

        controller.destroy();
        // Searches the application's registered receivers for the title bar's receiver by
        // identity.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(wrapper -> wrapper.broadcastReceiver == activity.titleBar.receiver));
    }
}
