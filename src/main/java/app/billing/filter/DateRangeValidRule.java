/*
 * Validation rule that checks the billing filter dialog's custom range is in order. It reads the
 * dialog's start and end dates and ignores the text passed in.
 */
package app.billing.filter;

import app.validation.BaseValidator;
import com.pelnelio.scm.module.billing.view.billinghistory.BillingHistoryFilterDialog;

import java.util.Date;

public final class DateRangeValidRule extends BaseValidator {
    public final BillingHistoryFilterDialog dialog;

    // Fails only when both dates are set and the start lies after the end
    @Override
    public final boolean isValid(String value) {
        BillingHistoryFilterDialog dialog = this.dialog;
        Date date = dialog.fromDate;
        // A missing date on either side passes. Example: a start at 2000 ms and an end at 1000 ms
        // give compareTo 1, so the rule fails. Equal dates give 0 and pass.
        if (date != null) {
            Date date1 = dialog.toDate;
            if (date1 != null) {
                if (date.compareTo(date1) > 0) {
                    return false;
                }
            }
        }
        return true;
    }

    public DateRangeValidRule(BillingHistoryFilterDialog dialog, String message) {
        super(message);
        this.dialog = dialog;
    }
}
