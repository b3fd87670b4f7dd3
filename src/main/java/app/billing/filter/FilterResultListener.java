/*
 * Validation callback for the billing filter's date check. A passing result applies the dialog's
 * filter, and a failing one does nothing here.
 */
package app.billing.filter;

import app.password.FormValidator;
import com.pelnelio.scm.module.billing.view.billinghistory.BillingHistoryFilterDialog;

import java.util.List;

public final class FilterResultListener implements FormValidator.ValidationCallback {
    public final BillingHistoryFilterDialog dialog;

    @Override
    public final void onValid(List<String> list) {
        dialog.applyFilter();
    }

    public FilterResultListener(BillingHistoryFilterDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Both lists are ignored, and nothing is applied or dismissed on failure.
     */
    @Override
    public final void onInvalid(List<String> list) {}
}
