/*
 * Link-click handler that calls onPrimaryLinkClick on a listener captured when the handler is
 * built. A null listener makes the click do nothing.
 */
package app.dashboard;

import android.view.View;

import app.text.LinkSpan;

public final class TextLinkClickListener implements LinkSpan.OnLinkClickListener {
    public final BillComparisonDelegate.ComparisonListener listener;

    public TextLinkClickListener(BillComparisonDelegate.ComparisonListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onLinkClick(View widget) {
        BillComparisonDelegate.ComparisonListener listener = this.listener;
        if (listener != null) {
            listener.onPrimaryLinkClick();
        }
    }
}
