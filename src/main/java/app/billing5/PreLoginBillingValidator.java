package app.billing5;

import app.billing4.BillingSummary;
import app.validation.BaseValidator;

/**
 * Passes only once the fragment holds pre-pay data with a non-null service account; the validated
 * string itself is ignored.
 */
public final class PreLoginBillingValidator extends BaseValidator {
    public final PreLoginPaymentsStepTwoFragment presenter;

    @Override
    public final boolean validate(String str) {
        BillingSummary billingSummary = this.presenter.prePayData;
        return (billingSummary != null ? billingSummary.serviceAccount : null) != null;
    }

    public PreLoginBillingValidator(PreLoginPaymentsStepTwoFragment preLoginPaymentsStepTwoFragment, String str) {
        super(str);
        this.presenter = preLoginPaymentsStepTwoFragment;
    }
}
