package app.nav;

import android.content.Context;

import com.google.android.material.navigation.NavigationBarItemView;

/**
 * A navigation rail item that gives NavigationBarItemView the rail's item layout and icon margin
 * resources and adjusts measurement when the height is unconstrained.
 */
public final class RailItemView extends NavigationBarItemView {

    @Override
    public final int getItemLayoutResId() {
        return com.tv.hy.launcher.R.layout.mtrl_navigation_rail_item;
    }

    @Override
    public final int getItemDefaultMarginResId() {
        return com.tv.hy.launcher.R.dimen.mtrl_navigation_rail_icon_margin;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // With an UNSPECIFIED height, the spec's size acts as a minimum: a measured height of 40
        // with a spec size of 56 gives 56. The width and its state are kept as measured.
        if (heightMode == MeasureSpec.UNSPECIFIED) {
            int specifiedHeight = MeasureSpec.getSize(heightMeasureSpec);
            int height = Math.max(getMeasuredHeight(), specifiedHeight);
            int width = getMeasuredWidthAndState();
            setMeasuredDimension(width, height);
        }
    }

    protected RailItemView(Context context) {
        super(context);
    }
}
