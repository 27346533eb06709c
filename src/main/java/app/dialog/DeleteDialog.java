/*
 * A confirmation dialog for a FavActivity whose cancel and OK buttons each get a
 * DialogClickListener; confirmed records whether OK closed the dialog.
 */
package app.dialog;

import android.widget.TextView;

import com.tv.hy.launcher.R;
import com.tv.hy.launcher.activity.FavActivity;

public final class DeleteDialog extends BaseDialog {
    public final TextView confirmButton;
    public boolean confirmed;

    public DeleteDialog(FavActivity context) {
        super(context);
        setContentView(R.layout.launcher_dialog_delete);
        TextView cancelButton = this.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(new DialogClickListener(this, 0));
        confirmButton = findViewById(R.id.btn_ok);
        confirmButton.setOnClickListener(new DialogClickListener(this, 1));
    }

    @Override
    public final void show() {
        super.show();
        // Cleared on every show, so a confirmation from an earlier showing does not carry over to
        // this one.
        confirmed = false;
        confirmButton.requestFocus();
    }


}
