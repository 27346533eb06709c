/*
 * Robolectric tests for RailInsetsListener's constructors and for RailItemView measurement.
 * Applied insets pad only the flagged sides, and the padding mirrors with layout direction. An int
 * argument yields either a route set or a minute-based idle pool, and a TimeUnit argument yields a
 * pool in that unit. A SwipeDismissBehavior gets its fade range and direction reset. An item
 * measures no shorter than an unspecified height hint.
 */
package app.nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

import com.google.android.material.internal.ViewUtils.RelativePadding;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.navigationrail.NavigationRailView;

import compat.WindowInsetsHolder;

import connection.ConnectionRoute;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Set;
import java.util.concurrent.TimeUnit;

import pool.IdleConnectionPool;

import tasks.TaskDispatcher;

@RunWith(RobolectricTestRunner.class)
public class RailTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void insetsPadTheSidesWhoseFlagsAreOn() {
        NavigationRailView rail = new NavigationRailView(context);
        // Top and start are padded; bottom is not. No end flag is set, so end keeps its base
        // padding.
        rail.paddingTopSystemWindowInsets = true;
        rail.paddingBottomSystemWindowInsets = false;
        rail.paddingStartSystemWindowInsets = true;
        // The system-bar insets are left 10, top 20, right 30 and bottom 40.
        WindowInsetsHolder insets = new WindowInsetsHolder(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.systemBars(), Insets.of(10, 20, 30, 40)).build());
        RailInsetsListener listener = new RailInsetsListener(rail);
        View view = new View(context);

        // The same insets object comes back. In left-to-right layout the start side is the left
        // inset, so start = 1 + 10 = 11 and top = 2 + 20 = 22. End stays 3 and bottom stays 4.
        assertSame(insets, listener.onApplyInsets(view, insets, new RelativePadding(1, 2, 3, 4)));
        assertEquals(11, view.getPaddingStart());
        assertEquals(22, view.getPaddingTop());
        assertEquals(3, view.getPaddingEnd());
        assertEquals(4, view.getPaddingBottom());

        // In right-to-left layout the start side is the right inset, so start becomes 1 + 30 = 31.
        view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        listener.onApplyInsets(view, insets, new RelativePadding(1, 2, 3, 4));
        assertEquals(31, view.getPaddingStart());
    }

    @Test
    public void routesAndConnectionPools() {
        // With 6, the target is a set of routes. Removing a new but equal route empties it, so
        // removal depends on equals, not identity.
        RailInsetsListener routes = new RailInsetsListener(6);
        ((Set<ConnectionRoute>) routes.target).add(new ConnectionRoute("example.test", 443));
        routes.removeRoute(new ConnectionRoute("example.test", 443));
        assertTrue(((Set<?>) routes.target).isEmpty());

        // A TimeUnit argument builds a pool on the shared dispatcher with that unit.
        IdleConnectionPool seconds = (IdleConnectionPool) new RailInsetsListener(TimeUnit.SECONDS).target;
        assertEquals(new IdleConnectionPool(TaskDispatcher.INSTANCE, TimeUnit.SECONDS), seconds);
        // With 1, the target is a pool in minutes rather than a route set.
        IdleConnectionPool other = (IdleConnectionPool) new RailInsetsListener(1).target;
        assertEquals(new IdleConnectionPool(TaskDispatcher.INSTANCE, TimeUnit.MINUTES), other);
    }

    @Test
    public void swipeSettings() {
        SwipeDismissBehavior<View> behavior = new SwipeDismissBehavior<>();
        // A nonzero direction is set first, so that the 0 afterwards shows the constructor reset
        // it.
        behavior.swipeDirection = 2;

        new RailInsetsListener(behavior);

        // The fade starts at 0.1 and ends at 0.6 of the swipe distance. A delta of 0 demands the
        // exact float values.
        assertEquals(0.1f, behavior.alphaStartSwipeDistance, 0f);
        assertEquals(0.6f, behavior.alphaEndSwipeDistance, 0f);
        assertEquals(0, behavior.swipeDirection);
    }

    @Test
    public void itemIsAtLeastAsTallAsAnUnspecifiedHeight() {
        RailItemView item = new RailItemView(context);
        // Width is EXACTLY 80. Height is UNSPECIFIED with a hint of 100, and the item must treat
        // that hint as a minimum.
        int width = View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY);

        item.measure(width, View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.UNSPECIFIED));

        assertTrue(item.getMeasuredHeight() >= 100);
        assertEquals(80, item.getMeasuredWidth());
    }
}
