/*
 * Spaces the items of a RecyclerView grid by giving every item the same offset on all four sides,
 * worked out once from the display density.
 */
package callback;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The same space around each grid item: kind 0 (all apps) 8 dp, kind 1 (favourites) 16 dp.
 */
public final class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public GridItemDecoration(Context context, int kind) {
        // dp turns into pixels by the density: at density 2.0, kind 1 gives 32 px and every other
        // kind 16 px. Neighbours end up twice that apart, since each adds its own.
        space = (int) ((kind == 1 ? 16 : 8) * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
        outRect.set(space, space, space, space);
    }
}
