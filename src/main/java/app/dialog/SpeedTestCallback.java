package app.dialog;

import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.s3_2;

import functions.CompletionAction;
import functions.ValueConsumer;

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
                s3_2 binding = dialog.binding;
                if (binding != null) {
                    ((TextView) binding.f).setText(speed);
                }
                break;
            default:
                // An error makes the button clickable again so a new run can start. The label
                // keeps its "Testing..." text.
                Throwable error = (Throwable) o;
                ((TextView) dialog.binding.a_3).setClickable(true);
                error.getMessage();
                break;
        }

    }

    @Override
    public final void run() {
        // Completion resets the button only after six results have arrived.
        if (dialog.testCount >= 6) {
            ((TextView) this.dialog.binding.a_3).setText("Start");
            ((TextView) this.dialog.binding.a_3).setClickable(true);
            Toast.makeText(this.dialog.context, "Wifi speed test done.", Toast.LENGTH_SHORT).show();
        }
    }
}
