/*
 * Groups unrelated roles, each picked by the constructor. As an insets listener for a
 * NavigationRailView target, it adds system window insets to the view's padding. The TimeUnit and
 * int constructors make target an IdleConnectionPool, or for kind 6 a set of routes that
 * removeRoute edits. The SwipeDismissBehavior constructor only sets that behavior's fields and
 * leaves target null. What target holds depends on the constructor used, and each method casts it
 * to the type it expects.
 */
package app.nav;

import android.view.View;

import com.google.android.material.internal.ViewUtils.RelativePadding;

import connection.ConnectionRoute;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.navigationrail.NavigationRailView;

import tasks.TaskDispatcher;

import pool.IdleConnectionPool;

import graphics.EdgeInsets;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import util.CommonUtils;

import compat.WindowInsetsHolder;

import insets.InsetsPaddingListener;

public final class RailInsetsListener implements InsetsPaddingListener {

    public Object target;

    public RailInsetsListener(Object target) {
        this.target = target;
    }

    @Override
    public final WindowInsetsHolder onApplyInsets(View v, WindowInsetsHolder insets, RelativePadding initialPadding) {
        // Each side is padded only when shouldApplyWindowInsetPadding returns true for the matching
        // field. The start side takes the right inset in RTL layouts and the left inset otherwise.
        EdgeInsets initialMargins = insets.getInsets(7);
        // Valid only on an object built with the Object constructor and a NavigationRailView.
        NavigationRailView view = (NavigationRailView) target;
        if (NavigationRailView.shouldApplyWindowInsetPadding(view, view.paddingTopSystemWindowInsets)) {
            initialPadding.top += initialMargins.top;
        }
        if (NavigationRailView.shouldApplyWindowInsetPadding(view, view.paddingBottomSystemWindowInsets)) {
            initialPadding.bottom += initialMargins.bottom;
        }
        if (NavigationRailView.shouldApplyWindowInsetPadding(view, view.paddingStartSystemWindowInsets)) {
            initialPadding.start += CommonUtils.isLayoutRtl(v) ? initialMargins.right : initialMargins.left;
        }
        // The end padding keeps its initial value; only the start, top and bottom sides can grow.
        v.setPaddingRelative(
                initialPadding.start,
                initialPadding.top,
                initialPadding.end,
                initialPadding.bottom);
        // The insets are returned as received, without being altered here.
        return insets;
    }

    public RailInsetsListener(TimeUnit unit) {
        CommonUtils.checkNotNullParam(unit, "timeUnit");
        // The pool is built on the shared TaskDispatcher and measures time in the given unit.
        target = new IdleConnectionPool(TaskDispatcher.INSTANCE, unit);
    }

    public RailInsetsListener(int kind) {
        // Kind 6 holds a set of routes; any other kind holds a connection pool
        if (kind != 6) {
            target = new IdleConnectionPool(TaskDispatcher.INSTANCE, TimeUnit.MINUTES);
            return;
        }
        target = new LinkedHashSet<>();
    }

    /**
     * Works only on an object built with kind 6, since only that constructor stores a Set in
     * target; otherwise the cast fails. Synchronized so concurrent removals do not both change the
     * LinkedHashSet at once.
     */
    public final synchronized void removeRoute(ConnectionRoute route) {
        CommonUtils.checkNotNullParam(route, "route");
        ((Set<ConnectionRoute>) this.target).remove(route);
    }

    public RailInsetsListener(SwipeDismissBehavior<?> swipeDismissBehavior) {
        // Values are clamped to the range [0, 1]
        swipeDismissBehavior.alphaStartSwipeDistance = Math.min(Math.max(0.0f, 0.1f), 1.0f);
        swipeDismissBehavior.alphaEndSwipeDistance = Math.min(Math.max(0.0f, 0.6f), 1.0f);
        swipeDismissBehavior.swipeDirection = 0;
    }
}
