/*
 * Adds even gutters between the cells of a grid list. An item's column is its adapter position
 * modulo spanCount, the horizontal spacing is split between neighbouring columns, and every row
 * after the first is pushed down by spacing. The outer left and right edges get no spacing.
 */
package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    /**
     * Must be above 0, since it is the divisor for every offset.
     */
    public final int spanCount;
    public final int spacing;

    public GridSpacingDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        int position = recyclerView.getChildAdapterPosition(view);
        // A view with no adapter position (-1, as while it is being removed) gets zero offsets.
        if (position >= 0) {
            int spanCount = this.spanCount;
            int column = position % spanCount;
            int spacing = this.spacing;
            // Share the spacing between neighbouring columns so every cell gets the same width.
            rect.left = (column * spacing) / spanCount;
            // With spanCount 3 and spacing 30, columns 0, 1 and 2 get left/right of 0/20, 10/10
            // and 20/0. Each gap between columns therefore totals 30, and each cell gives up 20.
            rect.right = spacing - (((column + 1) * spacing) / spanCount);
            // Only rows after the first get a top offset; bottom is never written here.
            if (position >= spanCount) {
                rect.top = spacing;
                return;
            }
            return;
        }
        rect.left = 0;
        rect.right = 0;
        rect.top = 0;
        rect.bottom = 0;
    }
}
