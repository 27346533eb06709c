/*
 * Handles both DeleteDialog buttons: action 0 only dismisses, and any other action marks the
 * dialog confirmed before dismissing it.
 */
package app.dialog;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final DeleteDialog dialog;
    public final int action;

    public DialogClickListener(DeleteDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                dialog.dismiss();
                break;
            default:
                // Set before dismiss so the flag already holds when the dialog closes.
                dialog.confirmed = true;
                dialog.dismiss();
                break;
        }
    }
}
