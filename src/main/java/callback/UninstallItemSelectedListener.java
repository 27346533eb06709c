/*
 * Keeps UninstallAppActivity.selectedApp in step with the selection in the uninstall grid, so it
 * holds the selected app or is null when nothing is selected.
 */
package callback;

import android.view.View;
import android.widget.AdapterView;

import com.tv.hy.launcher.activity.UninstallAppActivity;
import com.tv.hy.launcher.model.AppBean;

public final class UninstallItemSelectedListener implements AdapterView.OnItemSelectedListener {

    public final UninstallAppActivity activity;

    public UninstallItemSelectedListener(UninstallAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the adapter, so it is the AppBean at that position of the list the
        // grid shows.
        activity.selectedApp = (AppBean) parent.getItemAtPosition(position);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        activity.selectedApp = null;
    }
}
