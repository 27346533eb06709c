/*
 * Handles clicks in the add and uninstall app grids; the AppBean comes from the grid's adapter at
 * the clicked position, and kind, fixed at construction, picks the action.
 */
package callback;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.tv.hy.launcher.model.AddAppEvent;
import com.tv.hy.launcher.model.AppBean;

import org.greenrobot.eventbus.EventBus;

/**
 * Kind 0 hands the clicked app to the favourites as an AddAppEvent and closes the list; kind 1
 * asks the system to uninstall it.
 */
public final class GridItemClickListener implements AdapterView.OnItemClickListener {

    public final Activity activity;
    public final int kind;

    public GridItemClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppBean appBean = (AppBean) parent.getItemAtPosition(position);
        // Any kind other than 0 takes the uninstall branch.
        if (kind == 0) {
            AddAppEvent event = new AddAppEvent();
            event.setAppBean(appBean);
            // Delivery goes through the default EventBus to whatever is subscribed for
            // AddAppEvent; finish runs right after the post returns.
            EventBus.getDefault().post(event);
            activity.finish();
        } else {
            // ACTION_DELETE with a URI of "package:" plus the package name asks the system to
            // uninstall that package; this activity stays open behind it.
            activity.startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + appBean.getPackageName())));
        }
    }
}
