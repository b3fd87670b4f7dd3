/*
 * Click handler for the billing history filter dialog that does one of two jobs, chosen by type.
 * Type 0 closes the dialog. While SharedUser reports a logged-in user, it first clears the
 * dialog's dates and tells the dialog's FilterListener that it closed. Any other type selects the
 * last-one-year preset: it checks that radio button, unchecks the two-year one, selects the
 * matching row, sets the filter type, clears the dates and refreshes the selection.
 */
package app.billing.filter;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.module.billing.view.billinghistory.BillingHistoryFilterDialog;
import com.pelnelio.tatapower.R;

public final class BillingFilterApplyClickListener implements View.OnClickListener {
    /**
     * 0 means close; every other value, negative included, means the one-year preset.
     */
    public final int type;
    public final BillingHistoryFilterDialog dialog;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                {
                    // Save the selection and notify the listener when allowed, then close
                    if (SharedUser.isLoggedIn()) {
                        // Dates are cleared and the listener is told only inside this check. A
                        // user who is not logged in just gets the dialog dismissed.
                        dialog.clearDates();
                        BillingHistoryFilterDialog.FilterListener listener = dialog.getListener();
                        if (listener != null) {
                            listener.onDialogClosed();
                        }
                    }
                    // Runs whether or not a user is logged in, so type 0 always closes the dialog.
                    dialog.dismiss();
                    return;
                }
            default:
                {
                    // Select the "last one year" preset
                    CompoundButton button = (AppCompatRadioButton) dialog.getCachedView(R.id.rbLastOneYear);
                    if (button != null) {
                        button.setChecked(true);
                    }
                    CompoundButton button1 = (AppCompatRadioButton) dialog.getCachedView(R.id.rbLast2Year);
                    if (button1 != null) {
                        button1.setChecked(false);
                    }
                    View view1 = (ConstraintLayout) dialog.getCachedView(R.id.clLastOneYear);
                    if (view1 != null) {
                        view1.setSelected(true);
                    }
                    View view2 = (ConstraintLayout) dialog.getCachedView(R.id.clLast2Year);
                    if (view2 != null) {
                        view2.setSelected(false);
                    }
                    dialog.selectedFilterType = BillingHistoryFilterDialog.FilterData.Companion.getLastOneYearFilterType();
                    // Runs after the filter type is set and before updateFilterSelection, the same
                    // order the two-year preset uses.
                    dialog.clearDates();
                    dialog.updateFilterSelection();
                    return;
                }
        }
    }

    public BillingFilterApplyClickListener(BillingHistoryFilterDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }
}
