package app.billing.filter;

import androidx.fragment.app.Fragment;

import app.filter.DateFilterFragment;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import java.util.Date;

/**
 * The branch of BillingDatePickedListener for another version's DateFilterFragment, moved out
 * unchanged: no caller of this version makes a type 1 listener, and DateFilterFragment exists
 * nowhere in this app.
 */
public final class OtherVersionBillingDatePickedListener implements MaterialPickerOnPositiveButtonClickListener {
    /**
     * The constructor always sets this to 1. onPositiveButtonClick runs its default branch for any
     * value.
     */
    public final int type;
    public final Fragment fragment;
    public final boolean isStartDate;

    @Override
    public final void onPositiveButtonClick(Object it) {
        switch (type) {
            default:
                {
                    // Unlike the dialog path, presets are left unchanged here; only the chosen
                    // date is stored.
                    DateFilterFragment filterFragment = (DateFilterFragment) fragment;
                    // The picker's selection as a Long. A null selection throws when it is
                    // unboxed.
                    Long selection = (Long) it;
                    if (isStartDate) {
                        long longValue = selection;
                        // The field is assigned first, and then the same Date is passed to
                        // setDate.
                        filterFragment.setDate(isStartDate, filterFragment.startDate = new Date(longValue));
                    } else {
                        long longValue = selection;
                        filterFragment.setDate(isStartDate, filterFragment.endDate = new Date(longValue));
                    }
                    return;
                }
        }
    }

    public OtherVersionBillingDatePickedListener(boolean isStartDate, DateFilterFragment filterFragment) {
        type = 1;
        this.isStartDate = isStartDate;
        this.fragment = filterFragment;
    }
}
