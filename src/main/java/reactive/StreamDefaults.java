/*
 * Holds an app-wide, mutable stream setting.
 */
package reactive;

public final class StreamDefaults {
    /**
     * The default size of a queue between two threads.
     */
    public static int bufferSize = 128;
}
