package androidx.recyclerview.widget;

/**
 * A view's relative padding: a start, b top, c end, d bottom.
 */
public final class u0_2 {

    public int a;
    public int b;
    public int c;
    public int d;

    public u0_2(int start, int top, int end, int bottom) {
        a = start;
        b = top;
        c = end;
        d = bottom;
    }
}
