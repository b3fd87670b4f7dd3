/*
 * Adds space after every item that has an adapter position: below it when orientation is vertical,
 * and to its right otherwise. Unlike SpacingDecoration, it gives the last item the space too.
 * Orientation starts as vertical and is a public mutable field, so it can be changed after
 * construction.
 */
package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class EndSpacingDecoration extends RecyclerView.ItemDecoration {

  public EndSpacingDecoration(int spacing) {
    this.spacing = spacing;
    this.orientation = RecyclerView.VERTICAL;
  }

  public int orientation ;
  public final int spacing;

  @Override
  public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    Intrinsics.checkNotNullParameter(outRect, "outRect");
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(parent, "parent");
    Intrinsics.checkNotNullParameter(state, "state");
    // Without an adapter, no offsets are set.
    if (parent.getAdapter() != null) {
      int position = parent.getChildAdapterPosition(view);
      // Views with no adapter position (-1) get no space.
      if (position > -1) {
        if (orientation == RecyclerView.VERTICAL) {
          outRect.bottom = spacing;
        } else {
          outRect.right = spacing;
        }
      }
    }
  }
}
