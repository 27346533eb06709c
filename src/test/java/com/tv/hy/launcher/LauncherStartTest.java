/*
 * Resolves this package's MAIN/LAUNCHER activities and starts FavActivity with the resolved
 * intent, as a TV home would. It prints the title bar and the entries to standard output. Then it
 * checks that, with nothing cached, the screen shows the title Favorite app and a single visible
 * add entry.
 */
package com.tv.hy.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import com.tv.hy.launcher.activity.FavActivity;
import com.tv.hy.launcher.model.AppBean;
import com.tv.hy.launcher.view.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as the TV's home does, and prints what the favourites screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherStartTest {

    @Test
    public void launcherIntentShowsFavourites() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Stays null if FavActivity does not answer the launcher intent.
        Intent start = null;
        // Copies the launcher intent with its component set to the matching activity.
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0)) {
            if (info.activityInfo.name.equals(FavActivity.class.getName())) {
                start = new Intent(main).setClassName(info.activityInfo.packageName, info.activityInfo.name);
            }
        }
        ActivityController<FavActivity> controller = Robolectric.buildActivity(FavActivity.class, start).setup();
        FavActivity activity = controller.get();

        TitleBar titleBar = activity.findViewById(R.id.titlebar);
        String title = ((TextView) titleBar.getChildAt(0)).getText().toString();
        System.out.println("Screen: " + title + "  " + ((TextView) titleBar.getChildAt(1)).getText());
        for (AppBean item : activity.menuList) {
            // The add entry has no name, so it prints as a plus label instead.
            System.out.println("  item: " + (item.getName() != null ? item.getName() : "+ (add an app)"));
        }
        assertEquals("Favorite app", title);
        // With no favourites cached, the add entry is the only entry.
        assertEquals(1, activity.recyclerView.getChildCount());
        assertEquals("SET_MENU_APP", activity.menuList.get(0).getPackageName());
        assertTrue(activity.recyclerView.getChildAt(0).isShown());
        // Destroying the screen unregisters it, so it does not outlive the test.
        controller.destroy();
    }
}
