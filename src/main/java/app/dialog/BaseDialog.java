/*
 * A dialog base that applies the app's Dialog style and keeps the context it was built with.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;

import com.tv.hy.launcher.R;

public abstract class BaseDialog extends Dialog {
    public final Context context;

    public BaseDialog(Context context) {
        super(context, R.style.Dialog);
        this.context = context;
    }
}
