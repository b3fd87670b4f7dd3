/*
 * Click handler for three buttons of the billing history filter dialog, chosen by type. Type 0
 * applies the filter. For the date-period type it first runs a FormValidator over the start and
 * end date fields, and the filter is applied only through FilterResultListener when they pass. Any
 * other filter type is applied at once. Type 1 opens the date picker with false, and any other
 * type dismisses the dialog.
 */
package app.billing.filter;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.password.FormValidator;
import app.password.TextInputRules;
import com.pelnelio.scm.module.billing.view.billinghistory.BillingHistoryFilterDialog;

public final class BillingFilterDateClickListener implements View.OnClickListener {
    public final int type;
    public final BillingHistoryFilterDialog dialog;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                {
                    // A custom range must pass validation of both date fields first
                    if (dialog.selectedFilterType == BillingHistoryFilterDialog.FilterData.Companion.getDatePeriodFilterType()) {
                        FragmentActivity activity = dialog.getActivity();
                        // getActivity returns null once the dialog is detached. Then no validation
                        // runs and the filter is not applied.
                        if (activity != null) {
                            FormValidator validator = new FormValidator(activity);
                            validator.callback = new FilterResultListener(dialog);
                            // Both date fields are checked in one pass: fromDatePicker's rules at
                            // index 0, then toDatePicker's at index 1.
                            TextInputRules[] items = new TextInputRules[2];
                            items[0] = dialog.fromDatePicker.validationManager;
                            items[1] = dialog.toDatePicker.validationManager;
                            validator.validateWith(items);
                        }
                    } else {
                        dialog.applyFilter();
                    }
                    return;
                }
            case 1:
                {
                    dialog.showDatePicker(false);
                    return;
                }
            default:
                {
                    dialog.dismiss();
                    return;
                }
        }
    }

    public BillingFilterDateClickListener(BillingHistoryFilterDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }
}
