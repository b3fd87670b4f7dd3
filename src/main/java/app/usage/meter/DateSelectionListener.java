/*
 * Receives the confirmed date from a Material date picker and passes it to
 * GreenButtonDownloadFragment.setDate, together with the isStartDate flag given when the listener
 * was made.
 */
package app.usage.meter;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import java.util.Date;

public final class DateSelectionListener implements MaterialPickerOnPositiveButtonClickListener<Object> {
    public final GreenButtonDownloadFragment fragment;
    public final boolean isStartDate;

    public DateSelectionListener(GreenButtonDownloadFragment fragment, boolean isStartDate) {
        this.fragment = fragment;
        this.isStartDate = isStartDate;
    }

    @Override
    public final void onPositiveButtonClick(Object selection) {
        GreenButtonDownloadFragment fragment = this.fragment;
        boolean isStartDate = this.isStartDate;
        // The selection has to be a Long of epoch milliseconds. A null selection fails on
        // unboxing, and any other type fails on the cast.
        Long selectedTime = (Long) selection;
        long longValue = selectedTime;
        // For example, a selection of 0L becomes new Date(0), the Unix epoch.
        fragment.setDate(new Date(longValue), isStartDate);
    }
}
