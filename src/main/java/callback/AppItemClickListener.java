/*
 * Starts the app behind a clicked cell of the all-apps grid by looking it up by position in the
 * activity's appList and handing it to AppLauncher.
 */
package callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tv.hy.launcher.activity.AppsActicity;

/**
 * An app in the all-apps grid starts that app.
 */
public final class AppItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final AppsActicity activity;

    public AppItemClickListener(AppsActicity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes appList directly, so the adapter's data and appList must stay in
        // the same order; LoadTask hands the adapter that same list.
        AppLauncher.launch(activity, activity.appList.get(position));
    }
}
