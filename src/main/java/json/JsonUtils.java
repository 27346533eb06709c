package json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import m4.b_2;

/**
 * One Gson for the app. A field annotated with b_2 is read and written under the annotation's
 * name, any other field under its own.
 */
public final class JsonUtils {

    private static final Gson GSON = new GsonBuilder().setFieldNamingStrategy(field -> {
        b_2 name = field.getAnnotation(b_2.class);
        return name != null ? name.value() : field.getName();
    }).create();

    public static Gson getGson() {
        return GSON;
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
