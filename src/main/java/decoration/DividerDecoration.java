package decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.media.SharedHelpers;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.tatapower.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Draws a divider item decoration on a boundary between items.
 *
 * @param context the context
 * @param dividerSize the size of the divider space
 * @param includeLast whether to include decoration at the end items
 * @param includeFirst whether to include decoration at the start items
 * @param startOffset the start offset for decoration drawing
 * @param endOffset the end offset for decoration drawing
 * @param defaults bit flags; each set bit replaces the matching argument with its default value
 */
public final class DividerDecoration extends SpacingDecoration {

  /**
   * Draws a divider item decoration on a boundary between items.
   *
   * @param context the context
   * @param dividerSize the size of the divider space
   * @param includeLast whether to include decoration at the end items
   * @param includeFirst whether to include decoration at the start items
   * @param startOffset the start offset for decoration drawing
   * @param endOffset the end offset for decoration drawing
   * @param defaults bit flags; each set bit replaces the matching argument with its default value
   */
  public DividerDecoration(Context context,
      int dividerSize,
      boolean includeLast,
      boolean includeFirst,
      float startOffset,
      float endOffset,
      int defaults) {
    // Bit 2 swaps in the 1dp margin dimension for the size; bit 4 picks vertical orientation,
    // otherwise horizontal.
    super(((defaults & 2) != 0 ?
        (int) SharedHelpers.getDimension(GlobalAccess.instance, R.dimen.margin_1dp) : dividerSize),
        (defaults & 4) != 0 ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL);
    // The resolved size and orientation were stored by the superclass constructor.
    this.dividerSize = spacing;
    this.orientation2 = orientation;
    // Default bits: 8 turns includeLast off, 0x10 turns includeFirst on, 0x20 and 0x40 zero the
    // offsets.
    this.includeLast = (defaults & 8) != 0 ? false : includeLast;
    this.includeFirst = (defaults & 0x10) != 0 ? true : includeFirst;
    this.startOffset = (defaults & 0x20) != 0 ? 0.0F : startOffset;
    this.endOffset = (defaults & 0x40) != 0 ? 0.0F : endOffset;
    // Bounds and paint are reused across draws so onDraw allocates nothing per frame.
    bounds = new Rect();
    paint = new Paint();
    TypedValue typedValue = new TypedValue();
    // The divider color comes from the theme attribute only when it resolves to a color value; any
    // other type falls back to white.
    context.getTheme().resolveAttribute(R.attr.scmStepperBackgroundColor, typedValue, true);
    paint.setColor(
        (typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT) ?
            typedValue.data : Color.WHITE);
  }

  public final int dividerSize;
  public final int orientation2;
  public final boolean includeLast;
  public final boolean includeFirst;
  public final float startOffset;
  public final float endOffset;
  public Rect bounds;
  public Paint paint;

  @Override
  public final void onDraw(Canvas c,
      RecyclerView parent,
      RecyclerView.State state) {
    Intrinsics.checkNotNullParameter(c, "c");
    Intrinsics.checkNotNullParameter(parent, "parent");
    Intrinsics.checkNotNullParameter(state, "state");
    // Without a layout manager, child bounds cannot be measured, so nothing is drawn.
    if (parent.getLayoutManager() == null) {
      return;
    }
    if (orientation2 == RecyclerView.VERTICAL) {
      // Save and restore bracket the clip so it does not leak into later drawing on the same
      // canvas.
      c.save();
      int left;
      int right;
      if (parent.getClipToPadding()) {
        left = parent.getPaddingLeft();
        right = parent.getWidth() - parent.getPaddingRight();
        c.clipRect(left, parent.getPaddingTop(), right,
            parent.getHeight() - parent.getPaddingBottom());
      } else {
        left = 0;
        right = parent.getWidth();
      }

      // Leaving out the last child skips the divider after the final visible row.
      final int childCount = includeLast ? parent.getChildCount() : parent.getChildCount()-1;
      for (int i = 0; i < childCount; i++) {
        // Skipping index 0 leaves the first visible child without a divider.
        if(i==0 && !includeFirst) continue;
        final View child = parent.getChildAt(i);

        parent.getDecoratedBoundsWithMargins(child, bounds);
        // The divider sits inside the bottom of the decorated bounds, shifted by the child's
        // translation so it follows animations; rint avoids half-pixel blur.
        final float top = bounds.bottom + (float) Math.rint(child.getTranslationY());
        final float bottom = top - dividerSize;

        // Start and end offsets inset the rectangle horizontally from the cleared edges.
        c.drawRect(left+startOffset, bottom, right-endOffset, top, paint);
      }
      c.restore();
    } else {
      c.save();
      int top;
      int bottom;
      if (parent.getClipToPadding()) {
        top = parent.getPaddingTop();
        bottom = parent.getHeight() - parent.getPaddingBottom();
        c.clipRect(parent.getPaddingLeft(), top,
            parent.getWidth() - parent.getPaddingRight(), bottom
        );
      } else {
        top = 0;
        bottom = parent.getHeight();
      }

      final int childCount = includeLast ? parent.getChildCount() : parent.getChildCount()-1;
      for (int i = 0; i < childCount; i++) {
        if(i==0 && !includeFirst) continue;
        final View child = parent.getChildAt(i);
        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        Intrinsics.checkNotNull(layoutManager);
        layoutManager.getDecoratedBoundsWithMargins(child, bounds);
        // Horizontal case mirrors the vertical one, placing the divider at the right edge of each
        // child's decorated bounds.
        final float right = bounds.right + (float) Math.rint(child.getTranslationX());
        final float left = right - dividerSize;

        // Start and end offsets inset the rectangle vertically from the cleared edges.
        c.drawRect(left, startOffset + top,  right, bottom-endOffset, paint);
      }
      c.restore();
    }
  }
}
