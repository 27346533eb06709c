// Stand-in for androidx.recyclerview's GridLayoutManager: RecyclerView lays its items out in rows of spanCount.
package androidx.recyclerview.widget;

public class GridLayoutManager extends RecyclerView.LayoutManager {

    private final int spanCount;

    /**
     * Takes no Context, unlike AndroidX's GridLayoutManager(Context, int).
     */
    public GridLayoutManager(int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    public int getSpanCount() {
        return spanCount;
    }
}
