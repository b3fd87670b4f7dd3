/*
 * Click listener that forwards a click to a BillingActionListener. Type 0 calls onPrimaryClick,
 * and every other type calls onSecondaryClick. A null listener turns the click into a no-op.
 */
package app.dashboard;

import android.view.View;

public final class CallbackClickListener implements View.OnClickListener {
    /**
     * Only 0 is special; any other value, negative included, picks the secondary action.
     */
    public final int type;
    public final BillingSolarAdapterDelegate.BillingActionListener listener;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                {
                    BillingSolarAdapterDelegate.BillingActionListener listener = this.listener;
                    if (listener != null) {
                        listener.onPrimaryClick();
                    }
                    return;
                }
            default:
                {
                    BillingSolarAdapterDelegate.BillingActionListener listener = this.listener;
                    if (listener != null) {
                        listener.onSecondaryClick();
                    }
                    return;
                }
        }
    }

    public CallbackClickListener(BillingSolarAdapterDelegate.BillingActionListener listener, int type) {
        this.type = type;
        this.listener = listener;
    }
}
