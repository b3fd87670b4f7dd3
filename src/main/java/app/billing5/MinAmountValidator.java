/*
 * Checks that an entered payment amount is at least the minimum due in the payment options
 * fragment's pre-pay summary.
 */
package app.billing5;

import androidx.annotation.NonNull;

import app.billing4.BillingSummary;
import app.billing4.CustomerAccount;
import app.validation.BaseValidator;

public final class MinAmountValidator extends BaseValidator {

    @NonNull
    public final PaymentOptionsFragment fragment;

    public MinAmountValidator(@NonNull PaymentOptionsFragment fragment, String errorMessage) {
        super(errorMessage);
        this.fragment = fragment;
    }

    @Override
    public boolean isValid(String value) {
        // A non-numeric or empty value is not valid.
        double amount;
        try {
            amount = Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return false;
        }
        PaymentOptionsFragment fragment = this.fragment;
        BillingSummary billingData = fragment.prePayData;
        // The minimum stays 0.0 when the summary or its payment data is missing, so any
        // non-negative amount passes. Example: a minimum of 50.0 rejects "49.99" and accepts "50".
        double minAmountDue = 0.0;
        if (billingData != null) {
            CustomerAccount paymentSummary = billingData.paymentSummary;
            if (paymentSummary != null) {
                minAmountDue = paymentSummary.minAmountDue;
            }
        }
        return amount >= minAmountDue;
    }
}
