/*
 * Validation rule that passes only when the billing filter dialog has a fromDate. It ignores its
 * text argument and hands the failure message to BaseValidator.
 */
package app.billing.filter;

import app.validation.BaseValidator;
import com.pelnelio.scm.module.billing.view.billinghistory.BillingHistoryFilterDialog;

public final class StartDateRequiredRule extends BaseValidator {
    public final BillingHistoryFilterDialog dialog;

    @Override
    public final boolean isValid(String value) {
        return dialog.fromDate != null;
    }

    public StartDateRequiredRule(BillingHistoryFilterDialog dialog, String message) {
        super(message);
        this.dialog = dialog;
    }
}
