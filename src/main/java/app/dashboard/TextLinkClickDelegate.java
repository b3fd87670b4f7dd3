/*
 * Link-click handler that calls onSecondaryLinkClick on the comparison module's listener.
 */
package app.dashboard;

import android.view.View;

import app.text.LinkSpan;

public final class TextLinkClickDelegate implements LinkSpan.OnLinkClickListener {
    public final BillComparisonDelegate.ComparisonModule owner;

    @Override
    public final void onLinkClick(View widget) {
        // The listener is read at click time, so one set on the module after construction is used.
        // A null listener means no action.
        BillComparisonDelegate.ComparisonListener listener = owner.listener;
        if (listener != null) {
            listener.onSecondaryLinkClick();
        }
    }

    public TextLinkClickDelegate(BillComparisonDelegate.ComparisonModule owner) {
        this.owner = owner;
    }
}
