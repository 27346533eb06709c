/*
 * Binds favorite-app entries to grid cells, giving each one a focus listener, a background shape
 * and an icon. The SET_MENU_APP entry gets the add-app icon instead of an app icon.
 */
package com.tv.hy.launcher.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tv.hy.launcher.R;
import com.tv.hy.launcher.model.AppBean;

import ui.MenuItemFocusListener;

/**
 * 常用应用列表适配器
 */
public class MenuAppAdapter extends BaseQuickAdapter<AppBean, BaseViewHolder> {

    public final Context context;

    public MenuAppAdapter(Context context) {
        super(R.layout.launcher_menu_app_list_item);
        this.context = context;
        setHasStableIds(true);
    }

    @Override
    public final void convert(BaseViewHolder helper, AppBean item) {
        helper.itemView.setOnFocusChangeListener(new MenuItemFocusListener(this, helper));

        View app_bg = helper.getView(R.id.iv_app);
        app_bg.setBackground(context.getDrawable(R.drawable.launcher_shape_bgcolor_2));

        // Every item except SET_MENU_APP must carry an icon from AppBean, since only that package
        // name gets a fixed drawable.
        helper.setImageDrawable(R.id.iv_app, item.getPackageName().equals("SET_MENU_APP") ?
                context.getDrawable(R.drawable.launcher_icon_add_app) :
                item.getIcon());
    }

    @Override
    public final long getItemId(int position) {
        // With stable ids on, the id is just the position. Inserting an app before SET_MENU_APP
        // therefore gives every later item a new id.
        return position;
    }
}
