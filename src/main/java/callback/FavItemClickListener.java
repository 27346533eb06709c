/*
 * Routes clicks on the favourites grid by the entry at the clicked position in the activity's
 * menuList: the marker entry opens AddAppListActivity, and any other entry is launched through
 * AppLauncher.
 */
package callback;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tv.hy.launcher.activity.AddAppListActivity;
import com.tv.hy.launcher.activity.FavActivity;
import com.tv.hy.launcher.model.AppBean;

/**
 * The add entry opens the list of apps to add; an app entry starts that app.
 */
public final class FavItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final FavActivity activity;

    public FavItemClickListener(FavActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AppBean appBean = activity.menuList.get(position);
        // The add entry is told apart only by its package name being the SET_MENU_APP marker, the
        // same test the long-press listener uses to keep it from deletion.
        if (appBean.getPackageName().equals("SET_MENU_APP")) {
            activity.startActivity(new Intent(activity, AddAppListActivity.class));
        } else {
            AppLauncher.launch(activity, appBean);
        }
    }
}
