package insets;

import android.view.View;

import androidx.recyclerview.widget.u0_2;

import compat.WindowInsetsHolder;

/**
 * Turns window insets into a view's padding, starting from the view's initial padding.
 */
public interface InsetsPaddingListener {
    WindowInsetsHolder onApplyInsets(View view, WindowInsetsHolder insets, u0_2 initialPadding);
}
