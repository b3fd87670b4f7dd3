/*
 * Turns a click into a PDF request on the billing summary screen, and the int passed at
 * construction picks which request. Both branches first call hideProgress on the activity. They
 * then read the activity's viewModel and pass it a value taken from the activity at click time,
 * not at construction.
 */
package app.billing5;

import android.view.View;

import com.pelnelio.scm.module.billing.view.BillingSummaryActivity;

import app.billing4.BillRecord;
import billing2.BillingDocumentsViewModel;

public final class BillingActionClickListener implements View.OnClickListener {
    // selects which of the two click actions this listener runs
    public final int variant;
    public final BillingSummaryActivity activity;

    public BillingActionClickListener(BillingSummaryActivity billingSummaryActivity, int i) {
        this.variant = i;
        this.activity = billingSummaryActivity;
    }

    @Override
    public final void onClick(View view) {
        String str;
        int i = this.variant;
        BillingSummaryActivity billingSummaryActivity = this.activity;
        switch (i) {
            case 0:
                BillingSummaryActivity.Launcher launcher = BillingSummaryActivity.LAUNCHER;
                billingSummaryActivity.hideProgress();
                BillingDocumentsViewModel billingDocumentsViewModel2 = billingSummaryActivity.viewModel;
                BillRecord billRecord = billingSummaryActivity.que;
                // A missing record and a missing invoiceId both become an empty string, so
                // fetchSolarPdf always receives a non-null argument.
                if (billRecord == null || (str = billRecord.invoiceId) == null) {
                    str = "";
                }
                billingDocumentsViewModel2.fetchSolarPdf(str);
                return;
            // Any variant other than 0 lands here, not just 1. It passes the activity's current
            // billDetails to fetchBillPdf unchanged.
            default:
                BillingSummaryActivity.Launcher launcher2 = BillingSummaryActivity.LAUNCHER;
                billingSummaryActivity.hideProgress();
                BillingDocumentsViewModel billingDocumentsViewModel3 = billingSummaryActivity.viewModel;
                billingDocumentsViewModel3.fetchBillPdf(billingSummaryActivity.billDetails);
                return;
        }
    }
}
