/*
 * Observer for the pay-bill step-one screen that handles one of two results depending on kind.
 * Kind 0 receives BillDetails and stores them on the owner's payment data. Any other kind receives
 * a DuplicatePaymentResponse and, when it reports a duplicate, opens the owner's duplicate-payment
 * sheet with the reported duration and the last paid amount formatted as rupees. Both paths
 * dismiss the shared dialog first.
 */
package app.billing.ui;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

import app.billing4.BillDetails;
import app.billing4.BillingSummary;
import app.billing4.DuplicatePaymentResponse;
import app.billing5.DuplicatePaymentSheet;
import app.currency.CurrencyFormatter;

public final class PaymentAmountObserver implements Observer {
    public final int kind;
    public final PayBillStepOneFragment owner;

    public PaymentAmountObserver(PayBillStepOneFragment payBillStepOneFragment, int i) {
        this.kind = i;
        this.owner = payBillStepOneFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Double d;
        switch (this.kind) {
            case 0: {
                PayBillStepOneFragment fragment = this.owner;
                BillDetails billingSummary = (BillDetails) obj;
                fragment.dismissSharedDialog();
                BillingSummary billDetails = fragment.paymentData;
                if (billDetails != null) {
                    // Skipped silently when paymentData hasn't been set, so the details are
                    // dropped rather than kept.
                    billDetails.billDetails = billingSummary;
                }
                return;
            }
            default:
                DuplicatePaymentResponse duplicatePaymentResponse = (DuplicatePaymentResponse) obj;
                this.owner.dismissSharedDialog();
                Boolean isDuplicatePayment = duplicatePaymentResponse.isDuplicatePayment;
                // A missing isDuplicatePayment flag throws here instead of being treated as false.
                Intrinsics.checkNotNull(isDuplicatePayment);
                if (isDuplicatePayment) {
                    DuplicatePaymentSheet duplicatePaymentSheet = this.owner.duplicatePaymentSheet;
                    // Without a sheet instance the duplicate is ignored and nothing is shown.
                    if (duplicatePaymentSheet != null) {
                        PayBillStepOneFragment payBillStepOneFragment = this.owner;
                        String str = duplicatePaymentResponse.duration;
                        Intrinsics.checkNotNull(str);
                        CurrencyFormatter thirdInstance = CurrencyFormatter.THIRD_INSTANCE;
                        String str2 = duplicatePaymentResponse.lastPaymentAmount;
                        // The amount arrives as text, so "1250" becomes 1250.0 before formatting;
                        // a null amount fails the check below, and non-numeric text makes
                        // parseDouble throw NumberFormatException.
                        if (str2 != null) {
                            d = Double.valueOf(Double.parseDouble(str2));
                        } else {
                            d = null;
                        }
                        Intrinsics.checkNotNull(d);
                        duplicatePaymentSheet.show(payBillStepOneFragment, str, thirdInstance.formatRupees(d));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
