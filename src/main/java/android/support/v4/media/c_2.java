package android.support.v4.media;

public final class c_2 {

    /**
     * The two strings joined.
     */
    public static String g(String first, String second) {
        return first + second;
    }
}
