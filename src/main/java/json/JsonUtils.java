/*
 * Holds one Gson for every caller, so all JSON is written the same way; toJson is a shortcut for
 * it.
 */
package json;

import com.google.gson.Gson;

/**
 * One Gson for the app.
 */
public final class JsonUtils {

    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
