/*
 * Ignores the entered text and passes only when the fragment's billing data is loaded and holds a
 * non-null service account.
 */
package app.billing3;

import prelogin.BillPaymentFragment;

import app.billing4.BillingSummary;
import app.validation.BaseValidator;

public final class RequiredAmountValidator extends BaseValidator {
    public final BillPaymentFragment fragment;

    @Override // app.validation.BaseValidator
    public final boolean validate(String str) {
        BillingSummary billingSummary = this.fragment.billingData;
        return (billingSummary != null ? billingSummary.serviceAccount : null) != null;
    }

    public RequiredAmountValidator(BillPaymentFragment billPaymentFragment, String str) {
        super(str);
        this.fragment = billPaymentFragment;
    }
}
