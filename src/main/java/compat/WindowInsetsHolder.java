/*
 * Converts the platform's inset values into the app's own EdgeInsets, so callers such as
 * InsetsPaddingListener work with plain int fields.
 */
package compat;

import android.graphics.Insets;
import android.view.WindowInsets;

import graphics.EdgeInsets;

/**
 * Wraps the platform's WindowInsets.
 */
public final class WindowInsetsHolder {

    private final WindowInsets insets;

    public WindowInsetsHolder(WindowInsets insets) {
        this.insets = insets;
    }

    /**
     * The insets of the types in the mask, as WindowInsets.Type gives them (7: the system bars).
     */
    public EdgeInsets getInsets(int typeMask) {
        Insets sides = insets.getInsets(typeMask);
        // Copied field by field from android.graphics.Insets, in left, top, right, bottom order.
        return new EdgeInsets(sides.left, sides.top, sides.right, sides.bottom);
    }
}
