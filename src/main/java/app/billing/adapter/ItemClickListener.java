package app.billing.adapter;

import app.billing4.BillRecord;

/** Told when a bill row (onItemClick) or a payment row (onPaymentClick) of the billing history is tapped. */
public interface ItemClickListener {
    /**
     * Both methods get the BillRecord of the tapped row.
     */
    void onItemClick(BillRecord item);

    void onPaymentClick(BillRecord item);
}
