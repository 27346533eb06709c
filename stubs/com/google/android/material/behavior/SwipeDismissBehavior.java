// Stand-in for Material's SwipeDismissBehavior: o and p are the start and end alpha swipe
// distances (fractions of the view's width), m the swipe direction (0: either way).
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior<V extends View> {

    public float o;
    public float p;
    public int m;
}
