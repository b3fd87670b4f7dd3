/*
 * Observes billing view-model results for `BillPaymentStepOneFragment`, with `mode` choosing the
 * stream. Mode 0 reacts to a `TimestampedValue` by reading the fragment's `pendingRequestCode`:
 * code 1 reloads the default payment method, and any code other than 1 or 2 does nothing beyond
 * hiding the loader. Any other mode takes a `DuplicatePaymentResponse`. When it reports a
 * duplicate, the fragment's duplicate-payment sheet is shown with the duration and formatted last
 * amount; otherwise the host callback's `onFinished` is invoked.
 */
package app.billing.payment;

import androidx.lifecycle.Observer;

import app.billing4.DuplicatePaymentResponse;

import app.billing5.DuplicatePaymentSheet;

import app.callbacks2.LifecycleCallbacks;

import app.currency.CurrencyFormatter;

import kotlin.jvm.internal.Intrinsics;

import payment.TimestampedValue;

import billing2.BillingViewModel;

public final class PaymentStatusObserver implements Observer {
    public final int mode;
    public final BillPaymentStepOneFragment fragment;

    @Override
    public final void onChanged(Object value) {
        int mode = this.mode;
        // Holds the parsed last payment amount; it stays null unless the response carries amount
        // text.
        Double lastAmount = null;
        switch (mode) {
            case 0: {
                BillPaymentStepOneFragment fragment = this.fragment;
                TimestampedValue timestampedValue = (TimestampedValue) value;
                int defaultValue = BillPaymentStepOneFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.hideLoader();
                // The code is read from the fragment at delivery time, so it reflects whatever
                // request was last marked pending.
                int requestCode = fragment.pendingRequestCode;
                if (requestCode == 1) {
                    fragment.loadDefaultPaymentMethod();
                    return;
                }
                if (requestCode != 2) {
                    return;
                }
                fragment.showLoader();
                BillingViewModel billingViewModel = fragment.viewModel;
                if (billingViewModel != null) {
                    Intrinsics.checkNotNull((Object) null);
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            default: {
                BillPaymentStepOneFragment fragment = this.fragment;
                DuplicatePaymentResponse duplicatePaymentResponse = (DuplicatePaymentResponse) value;
                int defaultValue = BillPaymentStepOneFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.hideLoader();
                Boolean isDuplicatePayment = duplicatePaymentResponse.isDuplicatePayment;
                // A response with no duplicate flag throws here instead of being treated as false.
                Intrinsics.checkNotNull(isDuplicatePayment);
                if (isDuplicatePayment.booleanValue()) {
                    DuplicatePaymentSheet duplicatePaymentSheet = fragment.duplicatePaymentSheet;
                    // Without a sheet nothing is shown, and `onFinished` is not called either, so
                    // the flow stops here.
                    if (duplicatePaymentSheet != null) {
                        String duration = duplicatePaymentResponse.duration;
                        // The duration must be present; a null one throws before the amount is
                        // parsed.
                        Intrinsics.checkNotNull(duration);
                        CurrencyFormatter currencyFormatter = CurrencyFormatter.instance;
                        String amountText = duplicatePaymentResponse.lastPaymentAmount;
                        if (amountText != null) {
                            // Non-numeric amount text makes `parseDouble` throw
                            // `NumberFormatException`, and missing text fails the null check that
                            // follows.
                            lastAmount = Double.valueOf(Double.parseDouble(amountText));
                        }
                        Intrinsics.checkNotNull(lastAmount);
                        // The amount is formatted by the shared `CurrencyFormatter` before the
                        // sheet is shown.
                        duplicatePaymentSheet.show(fragment, duration, currencyFormatter.format(lastAmount));
                        return;
                    }
                    return;
                }
                LifecycleCallbacks lifecycleCallbacks = fragment.hostCallback;
                // With no host callback, a non-duplicate result ends with only the loader hidden.
                if (lifecycleCallbacks != null) {
                    lifecycleCallbacks.onFinished();
                    return;
                }
                return;
            }
        }
    }

    public PaymentStatusObserver(BillPaymentStepOneFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
