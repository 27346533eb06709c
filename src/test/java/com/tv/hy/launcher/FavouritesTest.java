/*
 * Robolectric tests of FavActivity. Favourites cached as JSON in SharedPreferences under
 * fav_app_list show with their icons, followed by an add entry whose package name is SET_MENU_APP.
 * The add entry opens AddAppListActivity, and the app picked there joins the open favourites
 * screen and is saved. An app entry launches its app. A long press deletes only after confirmation
 * and never works on the add entry. An AddAppEvent on the default EventBus reaches only screens
 * that have not been destroyed.
 */
package com.tv.hy.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tv.hy.launcher.activity.AddAppListActivity;
import com.tv.hy.launcher.activity.FavActivity;
import com.tv.hy.launcher.model.AddAppEvent;
import com.tv.hy.launcher.model.AppBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtils;

import util.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    /**
     * Each controller started, so the cleanup below can reach every screen, including ones that a
     * test did not destroy itself.
     */
    private final List<ActivityController<FavActivity>> started = new ArrayList<>();

    /** EventBus outlives a test: every FavActivity started here is destroyed, so it unsubscribes. */
    @After
    public void destroyScreens() {
        for (ActivityController<FavActivity> controller : started) {
            // Skips screens a test already destroyed, so none is destroyed twice.
            if (!controller.get().isDestroyed()) {
                controller.destroy();
            }
        }
    }

    private FavActivity startFavourites() {
        ActivityController<FavActivity> controller = Robolectric.buildActivity(FavActivity.class).setup();
        started.add(controller);
        return controller.get();
    }

    /**
     * The name equals the package name, and the icon is an 8 by 8 bitmap, so the icon's size can
     * be checked after a round trip through the JSON cache.
     */
    private static AppBean app(String packageName) {
        AppBean appBean = new AppBean();
        appBean.setPackageName(packageName);
        appBean.setName(packageName);
        appBean.setIcon(new BitmapDrawable(null, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        return appBean;
    }

    private static void cacheFavourites(String... packageNames) {
        List<AppBean> list = new ArrayList<>();
        for (String packageName : packageNames) {
            list.add(app(packageName));
        }
        // The add entry carries only its package name and goes last, where the screen expects it.
        AppBean add = new AppBean();
        add.setPackageName("SET_MENU_APP");
        list.add(add);
        // Written where and how the screen reads it, before any activity starts.
        SpUtils.getInstance().putString("fav_app_list", JsonUtils.toJson(list));
    }

    private static String cachedList() {
        return SpUtils.getInstance().getString("fav_app_list");
    }

    @Test
    public void cachedFavouritesShowWithIconsAndTheAddEntryLast() {
        cacheFavourites("com.example.a", "com.example.b");

        FavActivity activity = startFavourites();

        // Two favourites plus the add entry give three rows, in cached order.
        assertEquals(3, activity.recyclerView.getChildCount());
        assertEquals("com.example.b", activity.menuList.get(1).getPackageName());
        assertEquals("SET_MENU_APP", activity.menuList.get(2).getPackageName());
        ImageView icon = activity.recyclerView.getChildAt(0).findViewById(R.id.iv_app);
        // A width of 8 shows that the icon survived being written to the cache and read back.
        assertEquals(8, ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void addEntryOpensTheAppListAndTheChosenAppIsAddedAndSaved() {
        TestSupport.installApp("com.example.a", "A", false);
        FavActivity favourites = startFavourites();

        // With nothing cached, the only row, at index 0, is the add entry.
        favourites.recyclerView.getChildAt(0).performClick();
        Intent next = shadowOf(favourites).getNextStartedActivity();
        assertEquals(AddAppListActivity.class.getName(), next.getComponent().getClassName());

        // The recorded intent is started by hand, because Robolectric never launches it.
        AddAppListActivity list = Robolectric.buildActivity(AddAppListActivity.class, next).setup().get();
        // The list's adapter appears only after the installed apps have loaded.
        TestSupport.waitFor(() -> list.adapter != null);
        GridView grid = list.gridView;
        int position = TestSupport.indexOf(list.appList, "com.example.a");
        // The row is built straight from the adapter, both to check its name and icon and to pass
        // to performItemClick.
        View item = grid.getAdapter().getView(position, null, grid);
        assertEquals("A", ((TextView) item.findViewById(R.id.index_appname)).getText().toString());
        assertNotNull(((ImageView) item.findViewById(R.id.index_appico)).getDrawable());
        grid.performItemClick(item, position, position);

        // Picking an app finishes the list. The still-open favourites screen now has the app first
        // and the add entry after it, two rows in all.
        assertTrue(list.isFinishing());
        assertEquals("com.example.a", favourites.menuList.get(0).getPackageName());
        assertEquals(2, favourites.recyclerView.getChildCount());
        // A fresh screen reads only the cache, so the name A and a non-null icon prove the chosen
        // app was saved with its label and icon.
        FavActivity again = startFavourites();
        assertEquals("A", again.menuList.get(0).getName());
        assertNotNull(((ImageView) again.recyclerView.getChildAt(0).findViewById(R.id.iv_app)).getDrawable());
    }

    @Test
    public void appEntryStartsTheApp() {
        TestSupport.installApp("com.example.a", "A", false);
        cacheFavourites("com.example.a");
        FavActivity activity = startFavourites();

        activity.recyclerView.getChildAt(0).performClick();

        assertEquals("com.example.a.Main", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void longPressDeletesOnlyWhenConfirmedAndNeverTheAddEntry() {
        cacheFavourites("com.example.a", "com.example.b");
        FavActivity activity = startFavourites();

        // A long press opens a confirmation dialog. Cancel closes it and keeps all three entries.
        activity.recyclerView.getChildAt(0).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_cancel).performClick();
        // Runs whatever the click posted before the list is counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, activity.menuList.size());

        activity.recyclerView.getChildAt(0).performLongClick();
        // Confirming removes the first favourite from the list, from the rows and from the cache.
        // The other favourite stays.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.menuList.size());
        assertEquals(2, activity.recyclerView.getChildCount());
        assertFalse(cachedList().contains("com.example.a"));
        assertTrue(cachedList().contains("com.example.b"));

        // After the delete, the add entry sits at index 1. Clearing the recorded dialogs first
        // means a null result proves that no dialog opened. A long press returning false shows it
        // was not handled.
        ShadowDialog.reset();
        assertFalse(activity.recyclerView.getChildAt(1).performLongClick());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void destroyedScreenNoLongerGetsAddEvents() {
        FavActivity destroyed = startFavourites();
        FavActivity live = startFavourites();
        // Destroying the first screen must unregister it from EventBus.
        started.get(0).destroy();

        AddAppEvent event = new AddAppEvent();
        event.setAppBean(app("com.example.a"));
        EventBus.getDefault().post(event);

        // The destroyed screen keeps only its add entry. The live one gains the posted app, which
        // gives two entries.
        assertEquals(1, destroyed.menuList.size());
        assertEquals(2, live.menuList.size());
    }
}
