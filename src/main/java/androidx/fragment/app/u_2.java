package androidx.fragment.app;

/**
 * The exception that a failed EventBus registration throws; code tells which step failed.
 */
public final class u_2 extends RuntimeException {

    public final int code;

    public u_2(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public u_2(String message, int code) {
        super(message);
        this.code = code;
    }
}
