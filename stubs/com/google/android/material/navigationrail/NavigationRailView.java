// Stand-in for Material's NavigationRailView: a rail whose flags tell whether its top, bottom and
// start sides take the window insets as padding; null leaves it to fitsSystemWindows.
package com.google.android.material.navigationrail;

import android.content.Context;
import android.widget.FrameLayout;

public class NavigationRailView extends FrameLayout {

    public Boolean paddingTopSystemWindowInsets;
    public Boolean paddingBottomSystemWindowInsets;
    public Boolean paddingStartSystemWindowInsets;

    public NavigationRailView(Context context) {
        super(context);
    }

    /**
     * Whether the side that the flag stands for takes the insets.
     */
    public static boolean shouldApplyWindowInsetPadding(NavigationRailView view, Boolean flag) {
        return flag != null ? flag : view.getFitsSystemWindows();
    }
}
