/*
 * While the item has focus, its holder's item view is scaled to 1.1 in both axes, and it returns
 * to 1 when focus leaves, so the item grows evenly.
 */
package ui;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The focused item is scaled up, and back when it loses focus.
 */
public class AppItemFocusListener implements View.OnFocusChangeListener {

    public static final float FOCUSED_SCALE = 1.1f;

    /**
     * The view that gets scaled is always this holder's itemView, not the view passed to
     * onFocusChange.
     */
    public final BaseViewHolder holder;

    public AppItemFocusListener(BaseViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        float scale = hasFocus ? FOCUSED_SCALE : 1f;
        holder.itemView.setScaleX(scale);
        holder.itemView.setScaleY(scale);
    }
}
