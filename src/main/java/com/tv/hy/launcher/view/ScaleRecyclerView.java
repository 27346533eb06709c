/*
 * A RecyclerView with only the constructor that layout inflation calls, so it can be named in XML;
 * it adds no behaviour of its own.
 */
package com.tv.hy.launcher.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The favourites grid; its items scale up on focus (MenuItemFocusListener).
 */
public class ScaleRecyclerView extends RecyclerView {

    public ScaleRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
