package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Item decoration for [RecyclerView] that sets an even padding between the items.
 *
 * @param spanCount The number of spans in a row for the grid.
 * @param spacing The spacing around the items.
 */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

  /**
   * Item decoration for [RecyclerView] that sets an even padding between the items.
   *
   * @param spanCount The number of spans in a row for the grid.
   * @param spacing The spacing around the items.
   */
  public GridSpacingDecoration(int spanCount,
      int spacing) {
    this.spanCount = spanCount;
    this.spacing = spacing;
  }

  public int spanCount;

  public int spacing;

  @Override
  public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    Intrinsics.checkNotNullParameter(outRect, "outRect");
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(parent, "parent");
    Intrinsics.checkNotNullParameter(state, "state");
    int position = parent.getChildAdapterPosition(view);
    // Position modulo span count gives the column; a child with no adapter position (-1) yields a
    // negative column here.
    int column = position % spanCount;
    // Left and right insets share the spacing so every column gets equal width: with spacing 12
    // and 3 spans, column 1 gets left 4 and right 4.
    outRect.left = spacing * column / spanCount;

    outRect.right = spacing - (column + 1) * spacing / spanCount;

    // Only rows after the first get a top gap, so the grid has no leading space.
    if (position >= spanCount) {
      outRect.top = spacing;
    }
  }
}
