/*
 * Handles long presses on the favourites grid by showing a DeleteDialog and acting only when the
 * dialog goes away; a confirmed delete removes the entry from menuList, refreshes the adapter and
 * writes the whole list as JSON under the fav_app_list key.
 */
package callback;

import android.view.View;

import app.dialog.DeleteDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tv.hy.launcher.activity.FavActivity;

import json.JsonUtils;

import util.SpUtils;

/**
 * A long press on an app entry asks whether to delete it; a confirmed delete removes the entry
 * and saves the list. The add entry is never deleted.
 */
public final class FavItemLongClickListener implements BaseQuickAdapter.OnItemLongClickListener {

    public final FavActivity activity;

    public FavItemLongClickListener(FavActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        if (activity.menuList.get(position).getPackageName().equals("SET_MENU_APP")) {
            // Returning false leaves the long press on the marker entry unconsumed, and no dialog
            // is shown.
            return false;
        }
        DeleteDialog dialog = new DeleteDialog(activity);
        // The removal waits for dismissal because only then is dialog.confirmed known; a dismissal
        // without confirmation changes nothing.
        dialog.setOnDismissListener(d -> {
            if (dialog.confirmed) {
                activity.menuList.remove(position);
                activity.adapter.notifyDataSetChanged();
                // The saved value is the full menuList, add entry included, serialized with the
                // shared Gson.
                SpUtils.getInstance().putString("fav_app_list", JsonUtils.toJson(activity.menuList));
            }
        });
        dialog.show();
        // true marks the long press as consumed by this listener.
        return true;
    }
}
