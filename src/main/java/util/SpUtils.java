/*
 * Holds one private SharedPreferences file named launcher behind a static instance. getInstance
 * returns whatever init last stored, and that is null until init runs. Each call to init replaces
 * the instance.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences. LauncherApp calls init before any screen reads them.
 */
public final class SpUtils {

    private static SpUtils instance;
    private final SharedPreferences preferences;

    private SpUtils(Context context) {
        preferences = context.getSharedPreferences("launcher", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // Stores the application context rather than the one passed in, so the instance never
        // holds on to an Activity.
        instance = new SpUtils(context.getApplicationContext());
    }

    public static SpUtils getInstance() {
        return instance;
    }

    /**
     * An unset key reads as the empty string.
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background, but a getString that follows sees the new value
        // at once from memory.
        preferences.edit().putString(key, value).apply();
    }
}
