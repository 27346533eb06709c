// Stand-in for androidx.appcompat's AppCompatActivity: the app's screens use it as a plain Activity.
package androidx.appcompat.app;

import android.app.Activity;

/**
 * Adds nothing to Activity, while the AndroidX class extends FragmentActivity and requires an
 * AppCompat theme.
 */
public class AppCompatActivity extends Activity {
}
