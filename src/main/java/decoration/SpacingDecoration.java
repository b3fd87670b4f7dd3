package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Draws a space as an item decoration.
 *
 * @param spacing the amount of space to draw.
 * @param orientation the orientation of recyclerView.
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {

  /**
   * Draws a space as an item decoration.
   *
   * @param spacing the amount of space to draw.
   * @param orientation the orientation of recyclerView.
   */
  public SpacingDecoration(int spacing,
      int orientation) {
    this.spacing = spacing;
    this.orientation = orientation;
  }

  public int orientation ;
  public final int spacing;

  @Override
  public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    Intrinsics.checkNotNullParameter(outRect, "outRect");
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(parent, "parent");
    Intrinsics.checkNotNullParameter(state, "state");
    // With no adapter there is no item count to compare against, so no offset is set.
    if (parent.getAdapter() != null) {
      int position = parent.getChildAdapterPosition(view);

      RecyclerView.Adapter<?> adapter = parent.getAdapter();
      Intrinsics.checkNotNull(adapter);
      // Every item except the last gets spacing below it, or to its right when horizontal, so
      // nothing trails the list.
      if (position != adapter.getItemCount() - 1) {
        if (orientation == RecyclerView.VERTICAL) {
          outRect.bottom = spacing;
        } else {
          outRect.right = spacing;
        }
      }
    }
  }
}
