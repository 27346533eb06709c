/*
 * Builds the speed test dialog by inflating its layout, looking up each required child view and
 * wrapping them in a view binding, then wires the cancel and start buttons to
 * SpeedTestClickListener. The public fields hold the state shared during a run. The click listener
 * resets the counters and registers the subscription. The callable reads urls and adds to
 * totalSpeed, and the callbacks advance testCount. Dismissing the dialog disposes every registered
 * subscription.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tv.hy.launcher.databinding.LauncherDialogSpeedTestBinding;

import com.tv.hy.launcher.R;

import disposables.DisposableGroup;

import views.ViewFinder;

public final class SpeedTestDialog extends BaseDialog {
    public final LauncherDialogSpeedTestBinding binding;
    /**
     * testCount is shared with the callbacks and totalSpeed with the callable. The start button
     * resets both before each run.
     */
    public int testCount = 0;
    /**
     * Holds each run's observer; dismiss disposes them all at once.
     */
    public final DisposableGroup disposables = new DisposableGroup(0);
    /**
     * An entry is picked by the test's number, clamped to the last index.
     */
    public final String[] urls = new String[]{"https://www.speedtest.example/static/img/logo.png", "https://www.speedtest.example/static/img/logo.png", "https://www.speedtest.example/static/img/logo.png"};
    /**
     * Sum of the per-test speeds in MB per second, added to by SpeedTestCallable and divided by
     * RepeatSource.RUNS on the last test.
     */
    public double totalSpeed = 0;

    public SpeedTestDialog(Context context) {
        super(context);
        View root = LayoutInflater.from(context).inflate(R.layout.launcher_dialog_speed_test, null, false);
        // missingId always names the view being looked up next, so the exception at the end
        // reports the first lookup that failed. If btn_ok is absent, control falls through with
        // missingId set to btn_ok.
        int missingId = R.id.btn_cancel;
        TextView cancelButton = (TextView) ViewFinder.findChildById(R.id.btn_cancel, root);
        if (cancelButton != null) {
            missingId = R.id.btn_ok;
            TextView startButton = (TextView) ViewFinder.findChildById(R.id.btn_ok, root);
            if (startButton != null) {
                missingId = R.id.iv_download;
                ImageView downloadIcon = (ImageView) ViewFinder.findChildById(R.id.iv_download, root);
                if (downloadIcon != null) {
                    missingId = R.id.tv_download;
                    TextView downloadLabel = (TextView) ViewFinder.findChildById(R.id.tv_download, root);
                    if (downloadLabel != null) {
                        missingId = R.id.tv_download_speed;
                        TextView downloadSpeed = (TextView) ViewFinder.findChildById(R.id.tv_download_speed, root);
                        if (downloadSpeed != null) {
                            missingId = R.id.tv_title_speed_test;
                            TextView title = (TextView) ViewFinder.findChildById(R.id.tv_title_speed_test, root);
                            if (title != null) {
                                // The layout's root view must be a LinearLayout, or this cast
                                // fails.
                                LinearLayout layout = (LinearLayout) root;
                                binding = new LauncherDialogSpeedTestBinding(layout, cancelButton, startButton, downloadIcon, downloadLabel, downloadSpeed, title);
                                super.setContentView(layout);
                                binding.btnCancel.setOnClickListener(new SpeedTestClickListener(this, 0));
                                startButton.setOnClickListener(new SpeedTestClickListener(this, 1));
                                startButton.requestFocus();
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; the message uses the resource name
        // of that view's ID.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void show() {
        super.show();
        // Focus returns to the start button each time the dialog is shown, not only on
        // construction.
        this.binding.btnOk.requestFocus();
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        // Disposing the group stops any test subscription still active, so its results no longer
        // reach this dialog.
        this.disposables.dispose();
    }

}
