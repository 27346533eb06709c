// Stand-in for Material's SwipeDismissBehavior: the start and end alpha swipe distances (fractions
// of the view's width) and the swipe direction (0: start to end).
package com.google.android.material.behavior;

import android.view.View;

/**
 * Fields start at zero here; Material's defaults are an end distance of 0.5 and any swipe
 * direction.
 */
public class SwipeDismissBehavior<V extends View> {

    public float alphaStartSwipeDistance;
    public float alphaEndSwipeDistance;
    public int swipeDirection;
}
