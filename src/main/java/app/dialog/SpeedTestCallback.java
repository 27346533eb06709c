/*
 * Receives the speed test stream's events for a SpeedTestDialog, with action selecting the role.
 * With action 0, accept takes each speed string, counts it in testCount and shows it. With any
 * other action, accept treats the value as a Throwable and makes the start button clickable again.
 * run is the completion step, which restores the button and shows a toast only once testCount has
 * reached RepeatSource.RUNS.
 */
package app.dialog;

import android.widget.Toast;

import com.tv.hy.launcher.databinding.LauncherDialogSpeedTestBinding;

import functions.CompletionAction;
import functions.ValueConsumer;

import operators.RepeatSource;

public final class SpeedTestCallback implements ValueConsumer, CompletionAction {
    public final int action;
    public final SpeedTestDialog dialog;

    public SpeedTestCallback(SpeedTestDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void accept(Object o) {
        // Each speed string advances testCount, which run() reads to tell that six results have
        // arrived.
        switch (action) {
            case 0:
                String speed = (String) o;
                dialog.testCount++;
                LauncherDialogSpeedTestBinding binding = dialog.binding;
                if (binding != null) {
                    binding.tvDownloadSpeed.setText(speed);
                }
                break;
            default:
                Throwable error = (Throwable) o;
                dialog.binding.btnOk.setClickable(true);
                error.getMessage();
                break;
        }

    }

    @Override
    public final void run() {
        // If fewer than RUNS results arrived, this step leaves the button's label and clickability
        // unchanged.
        if (dialog.testCount >= RepeatSource.RUNS) {
            this.dialog.binding.btnOk.setText("Start");
            this.dialog.binding.btnOk.setClickable(true);
            Toast.makeText(this.dialog.context, "Wifi speed test done.", Toast.LENGTH_SHORT).show();
        }
    }
}
