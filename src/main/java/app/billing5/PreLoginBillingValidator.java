/*
 * Validation rule for the pre-login payment form. It passes only when the fragment has pre-payment
 * data with a non-null serviceAccount, and the string being validated is not read.
 */
package app.billing5;

import prelogin.BillPaymentFragment;

import app.billing4.BillingSummary;
import app.validation.BaseValidator;

public final class PreLoginBillingValidator extends BaseValidator {
    public final BillPaymentFragment presenter;

    @Override
    public final boolean validate(String str) {
        BillingSummary billingSummary = this.presenter.prePayData;
        return (billingSummary != null ? billingSummary.serviceAccount : null) != null;
    }

    public PreLoginBillingValidator(BillPaymentFragment preLoginPaymentsStepTwoFragment, String str) {
        super(str);
        this.presenter = preLoginPaymentsStepTwoFragment;
    }
}
