/*
 * Shows a popup window positioned relative to an anchor view. It first measures the content
 * against the window's own width and height, then uses the measured width to centre the popup on
 * the anchor and shows it as a drop-down.
 */
package app.base2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.widget.PopupWindowCompat;

public class AnchoredPopupWindow extends PopupWindow {
    public final void showAtAnchor(View anchor) {
        setClippingEnabled(true);
        View content = getContentView();
        int widthSpec = getWidth() == -2 ? View.MeasureSpec.UNSPECIFIED : 1073741824;
        // A WRAP_CONTENT dimension is measured UNSPECIFIED so the content picks its own size; any
        // other dimension is passed as an exact size.
        content.measure(View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(getWidth()), widthSpec), View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(getHeight()), getHeight() == ViewGroup.LayoutParams.WRAP_CONTENT ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY));
        int popupWidth = content.getMeasuredWidth();
        int popupHeight = content.getMeasuredHeight();
        int xoff = 0;
        int yoff = 53 - anchor.getHeight();
        // Centre the popup horizontally over the anchor.
        int xoff2 = xoff + anchor.getWidth() / 2 - popupWidth / 2;
        // Example: a 100px-wide anchor and a 60px-wide popup give xoff2 = 50 - 30 = 20.
        PopupWindowCompat.showAsDropDown(this, anchor, xoff2, yoff, 0);
    }
}
