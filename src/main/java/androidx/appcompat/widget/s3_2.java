package androidx.appcompat.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of the speed-test layout that SpeedTestDialog and its listeners use: c the cancel
 * button, a_3 the start button, f the speed label.
 */
public final class s3_2 {

    public final View c;
    public final View a_3;
    public final View f;

    public s3_2(LinearLayout root, TextView cancel, TextView start, ImageView icon, TextView label,
                TextView speed, TextView title) {
        c = cancel;
        a_3 = start;
        f = speed;
    }
}
