/*
 * A callback that works out a view's padding from the current window insets, given the padding the
 * view had before any insets were applied, and returns a WindowInsetsHolder.
 */
package insets;

import android.view.View;

import com.google.android.material.internal.ViewUtils.RelativePadding;

import compat.WindowInsetsHolder;

/**
 * Turns window insets into a view's padding, starting from the view's initial padding.
 */
public interface InsetsPaddingListener {
    WindowInsetsHolder onApplyInsets(View view, WindowInsetsHolder insets, RelativePadding initialPadding);
}
