// Stand-in for Material's NavigationBarItemView: an item of a navigation bar, which inflates the
// layout that its subclass names and sets its top padding from the subclass's margin.
package com.google.android.material.navigation;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public abstract class NavigationBarItemView extends FrameLayout {

    public NavigationBarItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(getItemLayoutResId(), this, true);
        setPadding(0, getResources().getDimensionPixelSize(getItemDefaultMarginResId()), 0, 0);
    }

    public abstract int getItemLayoutResId();

    public abstract int getItemDefaultMarginResId();
}
