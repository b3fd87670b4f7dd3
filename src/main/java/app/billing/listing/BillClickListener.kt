package app.billing.listing

import app.billing.model2.MumbaiBillDetails

/**
 * Hands a tapped bill of the bill listing on to the screen's PayBillClickListener.
 */
class BillClickListener(private val listener: BillListingAdapterDelegate.PayBillClickListener) {
    /**
     * Passes the bill straight through and adds nothing else.
     */
    fun onBillClicked(billDetails: MumbaiBillDetails) {
        listener.onBillClicked(billDetails)
    }
}
