/*
 * Handles two emission types for PayBillStepOneFragment, selected by kind. Kind 0 receives a
 * TimestampedValue and acts on the fragment's pendingIndex. Any other kind receives a
 * DuplicatePaymentResponse and either opens the duplicate-payment sheet or reports the step
 * finished. Both branches dismiss the shared dialog first.
 */
package app.billing5;

import app.currency.CurrencyFormatter;
import androidx.lifecycle.Observer;
import payment.TimestampedValue;
import kotlin.jvm.internal.Intrinsics;
import app.billing4.DuplicatePaymentResponse;
import app.callbacks2.LifecycleCallbacks;

public final class PaymentStatusObserver implements Observer {
    public final int kind;
    public final PayBillStepOneFragment owner;

    public PaymentStatusObserver(PayBillStepOneFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object t) {
        Double d;
        switch (this.kind) {
            case 0:
                int code = PayBillStepOneFragment.defaultCode;
                PayBillStepOneFragment payBillStepOneFragment = this.owner;
                TimestampedValue result = (TimestampedValue) t;
                Intrinsics.checkNotNullParameter(payBillStepOneFragment, "this$0");
                payBillStepOneFragment.dismissSharedDialog();
                // pendingIndex 1 loads the default payment method, 2 hides the loader and checks
                // viewModel, and any other value does nothing.
                int i = payBillStepOneFragment.pendingIndex;
                if (i == 1) {
                    payBillStepOneFragment.loadDefaultPaymentMethod();
                    return;
                } else if (i == 2) {
                    payBillStepOneFragment.hideLoader();
                    // An unset viewModel throws UninitializedPropertyAccessException before the
                    // check below is reached.
                    if (payBillStepOneFragment.viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The checked value is always null here, so this path always fails.
                    Intrinsics.checkNotNull(null);
                    throw null;
                } else {
                    return;
                }
            default:
                int code2 = PayBillStepOneFragment.defaultCode;
                PayBillStepOneFragment payBillStepOneFragment2 = this.owner;
                DuplicatePaymentResponse duplicatePaymentResponse = (DuplicatePaymentResponse) t;
                Intrinsics.checkNotNullParameter(payBillStepOneFragment2, "this$0");
                payBillStepOneFragment2.dismissSharedDialog();
                Boolean bool = duplicatePaymentResponse.isDuplicatePayment;
                // isDuplicatePayment must be non-null; otherwise this throws NullPointerException.
                Intrinsics.checkNotNull(bool);
                if (bool.booleanValue()) {
                    // With no sheet attached, a duplicate is ignored silently. The fragment itself
                    // is passed as the sheet's Listener.
                    DuplicatePaymentSheet duplicatePaymentSheet = payBillStepOneFragment2.duplicateSheet;
                    if (duplicatePaymentSheet != null) {
                        String str = duplicatePaymentResponse.duration;
                        Intrinsics.checkNotNull(str);
                        CurrencyFormatter currencyFormatter = CurrencyFormatter.amountFormatter;
                        String str2 = duplicatePaymentResponse.lastPaymentAmount;
                        if (str2 == null) {
                            d = null;
                        } else {
                            // parseDouble throws NumberFormatException on non-numeric text. For
                            // example, "1500" becomes 1500.0 before currency formatting.
                            d = Double.valueOf(Double.parseDouble(str2));
                        }
                        Intrinsics.checkNotNull(d);
                        duplicatePaymentSheet.show(payBillStepOneFragment2, str, currencyFormatter.format(d.doubleValue()));
                        return;
                    }
                    return;
                }
                // When the payment is not a duplicate, callbacks.onFinished runs if callbacks is
                // set; otherwise nothing happens.
                LifecycleCallbacks lifecycleCallbacks = payBillStepOneFragment2.callbacks;
                if (lifecycleCallbacks != null) {
                    lifecycleCallbacks.onFinished();
                    return;
                }
                return;
        }
    }
}
