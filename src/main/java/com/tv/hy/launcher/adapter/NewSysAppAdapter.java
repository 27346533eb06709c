/*
 * Binds each AppBean to an app grid cell, setting its name and icon drawable and a focus listener
 * that receives the view holder.
 */
package com.tv.hy.launcher.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tv.hy.launcher.R;
import com.tv.hy.launcher.model.AppBean;

import ui.AppItemFocusListener;

/**
 * 所有应用适配器
 */
public class NewSysAppAdapter extends BaseQuickAdapter<AppBean, BaseViewHolder> {

    public NewSysAppAdapter() {
        super(R.layout.launcher_index_app_item);
        setHasStableIds(true);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, AppBean appBean) {
        baseViewHolder.itemView.setOnFocusChangeListener(new AppItemFocusListener(baseViewHolder));
        baseViewHolder.setText(R.id.index_appname, appBean.getName());

        ImageView iv_icon = baseViewHolder.getView(R.id.index_appico);
        Drawable drawable = appBean.getIcon();
        iv_icon.setImageDrawable(drawable);
    }

    @Override
    public final long getItemId(int position) {
        // Ids equal positions, so with stable ids on, an id belongs to a slot rather than to an
        // app. Replacing the data reuses the same ids for different apps.
        return position;
    }
}
