/*
 * Static helpers for validating arguments, for sending an error either back out or to the thread's
 * uncaught-exception handler, and for reading a view's layout direction.
 */
package util;

import android.view.View;

public final class CommonUtils {

    /**
     * Returns the value so that it can be checked inline. Zero and negative values throw; for
     * example, verifyPositive("count", 0) throws "count > 0 required but it was 0".
     */
    public static int verifyPositive(String name, int value) {
        if (value <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + value);
        }
        return value;
    }

    /**
     * Errors that the program cannot go on after are thrown again; others are left to the caller.
     */
    public static void throwIfFatal(Throwable error) {
        // VirtualMachineError includes OutOfMemoryError and StackOverflowError, and LinkageError
        // includes class-loading failures. Any other error returns quietly.
        if (error instanceof VirtualMachineError) {
            throw (VirtualMachineError) error;
        }
        if (error instanceof LinkageError) {
            throw (LinkageError) error;
        }
    }

    /**
     * Reports an error that no observer can take any more to the thread's uncaught-exception
     * handler.
     */
    public static void onError(Throwable error) {
        Thread thread = Thread.currentThread();
        // When no handler is set on the thread, getUncaughtExceptionHandler returns the thread's
        // group, so a live current thread always has a receiver.
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }

    public static boolean isLayoutRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static void checkNotNullParam(Object value, String name) {
        if (value == null) {
            // Names the null parameter in the exception message.
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
