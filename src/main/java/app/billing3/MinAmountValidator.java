/*
 * Checks that the entered payment amount parses as a number and is at least the minimum amount due
 * in the fragment's billing data. If that data or its payment summary is absent, the minimum is
 * zero.
 */
package app.billing3;

import prelogin.BillPaymentFragment;

import app.billing4.BillingSummary;
import app.billing4.CustomerAccount;
import app.validation.BaseValidator;

public final class MinAmountValidator extends BaseValidator {
    public final BillPaymentFragment fragment;

    @Override // app.validation.BaseValidator
    public final boolean validate(String str) {
        // Non-numeric text fails validation.
        double parseDouble;
        try {
            parseDouble = Double.parseDouble(str);
        } catch (NumberFormatException e) {
            return false;
        }
        BillingSummary billingSummary = this.fragment.billingData;
        CustomerAccount paymentSummary;
        double minAmountDue;
        // With no summary loaded the minimum is 0.0, so "0" passes and "-1" fails.
        if (billingSummary != null && (paymentSummary = billingSummary.paymentSummary) != null) {
            minAmountDue = paymentSummary.minAmountDue;
        } else {
            minAmountDue = 0.0d;
        }
        return parseDouble >= minAmountDue;
    }

    public MinAmountValidator(BillPaymentFragment billPaymentFragment, String str) {
        super(str);
        this.fragment = billPaymentFragment;
    }
}
