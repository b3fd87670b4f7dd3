/*
 * Click handler for the billing history filter dialog, chosen by type. Type 0 opens the date
 * picker with true. Any other type selects the last-two-years preset: it checks that radio button
 * and unchecks the one-year one. It then sets each row's selected state from the two-year button,
 * sets the filter type, clears the dialog's dates and refreshes the selection.
 */
package app.billing.filter;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelnelio.scm.module.billing.view.billinghistory.BillingHistoryFilterDialog;
import com.pelnelio.tatapower.R;

public final class BillingFilterPresetClickListener implements View.OnClickListener {
    public final int type;
    public final BillingHistoryFilterDialog dialog;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                {
                    dialog.showDatePicker(true);
                    return;
                }
            default:
                {
                    // Select the "last two years" preset
                    CompoundButton button = (AppCompatRadioButton) dialog.getCachedView(R.id.rbLast2Year);
                    if (button != null) {
                        button.setChecked(true);
                    }
                    CompoundButton button1 = (AppCompatRadioButton) dialog.getCachedView(R.id.rbLastOneYear);
                    // Always false; it only serves as the else value of the ternary below.
                    boolean z = false;
                    if (button1 != null) {
                        button1.setChecked(false);
                    }
                    View view1 = (ConstraintLayout) dialog.getCachedView(R.id.clLast2Year);
                    if (view1 != null) {
                        CompoundButton button2 = (AppCompatRadioButton) dialog.getCachedView(R.id.rbLast2Year);
                        // The row follows the button just checked, so it becomes selected. If that
                        // button view is missing, the row is left unselected.
                        view1.setSelected(button2 != null && button2.isChecked());
                    }
                    View view2 = (ConstraintLayout) dialog.getCachedView(R.id.clLastOneYear);
                    if (view2 != null) {
                        CompoundButton button2 = (AppCompatRadioButton) dialog.getCachedView(R.id.rbLast2Year);
                        // The one-year row takes the opposite state. With rbLast2Year present and
                        // checked the expression is !true, so the row is deselected. With
                        // rbLast2Year missing it is !false, so the row is selected.
                        view2.setSelected(!(button2 != null && button2.isChecked() ? true : z));
                    }
                    dialog.selectedFilterType = BillingHistoryFilterDialog.FilterData.Companion.getLastTwoYearFilterType();
                    dialog.clearDates();
                    dialog.updateFilterSelection();
                    return;
                }
        }
    }

    public BillingFilterPresetClickListener(BillingHistoryFilterDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }
}
