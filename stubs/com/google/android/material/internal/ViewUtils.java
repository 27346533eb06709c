// Stand-in for Material's ViewUtils: here only its RelativePadding, a view's padding by start, top,
// end and bottom.
package com.google.android.material.internal;

public class ViewUtils {

    public static class RelativePadding {
        public int start;
        public int top;
        public int end;
        public int bottom;

        public RelativePadding(int start, int top, int end, int bottom) {
            this.start = start;
            this.top = top;
            this.end = end;
            this.bottom = bottom;
        }
    }
}
