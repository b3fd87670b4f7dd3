package app.billing5;

import androidx.annotation.NonNull;

import app.billing4.BillingSummary;
import app.validation.BaseValidator;

/**
 * Requires a payment method to have been picked for the payment (the summary's serviceAccount);
 * the field's own text is not looked at.
 */
public final class PaymentModeValidator extends BaseValidator {

    @NonNull
    public final PaymentOptionsFragment fragment;

    public PaymentModeValidator(@NonNull PaymentOptionsFragment fragment, String errorMessage) {
        super(errorMessage);
        this.fragment = fragment;
    }

    @Override
    public boolean isValid(String value) {
        BillingSummary billingData = fragment.prePayData;
        return billingData != null && billingData.serviceAccount != null;
    }
}
