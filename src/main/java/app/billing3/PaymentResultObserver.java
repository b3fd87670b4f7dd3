/*
 * Observes results for the first bill-payment step, with kind picking behavior. Kind 0 only closes
 * the loading dialog. Any other kind handles a duplicate-payment check: a duplicate opens the
 * fragment's DuplicatePaymentSheet with the reported duration and the formatted last amount, and
 * otherwise the fragment's navigator is told the step is finished.
 */
package app.billing3;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

import app.billing4.DuplicatePaymentResponse;
import app.billing5.DuplicatePaymentSheet;
import app.callbacks2.BillingPaymentNavigator;
import app.currency.CurrencyFormatter;

/**
 * Kind 0 ignores the value it receives; any other kind casts it to DuplicatePaymentResponse.
 */
public final class PaymentResultObserver implements Observer {
    public final BillPaymentStepOneFragment fragment;
    public final int kind;

    public PaymentResultObserver(BillPaymentStepOneFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                BillPaymentStepOneFragment fragment = this.fragment;
                fragment.dismissSharedDialog();
                return;
            }
            default: {
                BillPaymentStepOneFragment fragment = this.fragment;
                DuplicatePaymentResponse response = (DuplicatePaymentResponse) value;
                fragment.dismissSharedDialog();
                Boolean isDuplicatePayment = response.isDuplicatePayment;
                // A null flag throws here instead of being treated as not a duplicate.
                Intrinsics.checkNotNull(isDuplicatePayment);
                if (isDuplicatePayment) {
                    // If the sheet is null, nothing is shown and the navigator is not called, so
                    // the flow stops at this point.
                    DuplicatePaymentSheet sheet = fragment.duplicateSheet;
                    if (sheet != null) {
                        String duration = response.duration;
                        Intrinsics.checkNotNull(duration);
                        CurrencyFormatter formatter = CurrencyFormatter.AmountFormatter;
                        String lastPaymentAmount = response.lastPaymentAmount;
                        Double amount;
                        if (lastPaymentAmount != null) {
                            // parseDouble throws NumberFormatException on non-numeric text, and a
                            // null amount fails the checkNotNull below.
                            amount = Double.parseDouble(lastPaymentAmount);
                        } else {
                            amount = null;
                        }

                        Intrinsics.checkNotNull(amount);
                        sheet.show(fragment, duration, formatter.format(amount));
                    }
                } else {
                    // With no navigator set, a non-duplicate result only closes the dialog.
                    BillingPaymentNavigator navigator = fragment.navigator;
                    if (navigator != null) {
                        navigator.onFinished();
                    }
                }
                return;
            }
        }
    }
}
