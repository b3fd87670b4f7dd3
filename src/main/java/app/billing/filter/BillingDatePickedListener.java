/*
 * Handles the confirm button of the material date picker for the billing history filter dialog. A
 * confirmed date clears both preset rows (one year, two years) and sets the dialog's filter type
 * to the date-period type. It then refreshes the selection and stores the chosen time as the
 * dialog's start or end date, which it also shows through setDate. The isStartDate flag, fixed
 * when the listener is built, decides which of the two dates is written.
 */
package app.billing.filter;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.pelnelio.scm.module.billing.view.billinghistory.BillingHistoryFilterDialog;
import com.pelnelio.tatapower.R;

import java.util.Date;

/**
 * Positive-button handler for the date picker; type 0 serves the billing filter dialog (type 1, for a
 * DateFilterFragment, is in OtherVersionBillingDatePickedListener).
 */
public final class BillingDatePickedListener implements MaterialPickerOnPositiveButtonClickListener {
    /**
     * Picks the branch in onPositiveButtonClick. The only shown constructor sets 0, and any other
     * value makes the click do nothing.
     */
    public final int type;
    /**
     * Held as a Fragment and cast back to BillingHistoryFilterDialog in the type 0 branch. The
     * constructor accepts only that dialog type, so the cast holds.
     */
    public final Fragment fragment;
    public final boolean isStartDate;

    @Override
    public final void onPositiveButtonClick(Object it) {
        switch (type) {
            case 0:
                {
                    BillingHistoryFilterDialog dialog = (BillingHistoryFilterDialog) fragment;
                    // The picker hands over its selection as a boxed Long, which is unboxed below,
                    // so it must not be null.
                    Long selection = (Long) it;
                    // A picked date switches the filter to a custom range
                    CompoundButton button = (AppCompatRadioButton) dialog.getCachedView(R.id.rbLastOneYear);
                    if (button != null) {
                        button.setChecked(false);
                    }
                    CompoundButton button1 = (AppCompatRadioButton) dialog.getCachedView(R.id.rbLast2Year);
                    if (button1 != null) {
                        button1.setChecked(false);
                    }
                    View view = (ConstraintLayout) dialog.getCachedView(R.id.clLastOneYear);
                    if (view != null) {
                        view.setSelected(false);
                    }
                    View view1 = (ConstraintLayout) dialog.getCachedView(R.id.clLast2Year);
                    if (view1 != null) {
                        view1.setSelected(false);
                    }
                    // Set before updateFilterSelection, so that call runs with the date-period
                    // type already in place.
                    dialog.selectedFilterType = BillingHistoryFilterDialog.FilterData.Companion.getDatePeriodFilterType();
                    dialog.updateFilterSelection();
                    if (isStartDate) {
                        // Date(long) takes milliseconds since the epoch, so a selection of
                        // 86400000 becomes one day after it. The new Date is stored in fromDate,
                        // and the same object is passed to setDate.
                        long longValue = selection;
                        dialog.setDate(isStartDate, dialog.fromDate = new Date(longValue));
                    } else {
                        long longValue = selection;
                        dialog.setDate(isStartDate, dialog.toDate = new Date(longValue));
                    }
                    return;
                }
        }
    }

    public BillingDatePickedListener(BillingHistoryFilterDialog dialog, boolean isStartDate) {
        type = 0;
        this.fragment = dialog;
        this.isStartDate = isStartDate;
    }
}
