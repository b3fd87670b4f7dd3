package app.ui.monthyear;

import android.view.View;
import android.widget.NumberPicker;

import com.pelnelio.tatapower.R;

import java.text.DateFormatSymbols;
import java.util.Calendar;

/**
 * The month and year spinners of MonthYearPickerDialog. The shown year and month stay within the
 * minimum and maximum dates; each change is reported to the listener.
 */
public final class MonthYearPickerController {

    public interface SelectionListener {
        void onSelectionChanged();
    }

    public final NumberPicker monthPicker;
    public final NumberPicker yearPicker;
    /** The working copy that a spinner change is applied to. */
    public Calendar calendar = Calendar.getInstance();
    /** The year and month shown. */
    public Calendar baseCalendar = Calendar.getInstance();
    public final Calendar minDate = Calendar.getInstance();
    public final Calendar maxDate = Calendar.getInstance();
    public SelectionListener listener;

    public MonthYearPickerController(View view) {
        this.monthPicker = (NumberPicker) view.findViewById(R.id.month);
        this.yearPicker = (NumberPicker) view.findViewById(R.id.year);
        // These bounds hold until setMinDate or setMaxDate replace them, and they set the year
        // spinner's range.
        minDate.set(1900, Calendar.JANUARY, 1);
        maxDate.set(2100, Calendar.DECEMBER, 31);
        // The short month names can hold a thirteenth entry, so only the first 12 are kept to
        // match the range 0 to 11.
        String[] months = new DateFormatSymbols().getShortMonths();
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(11);
        monthPicker.setDisplayedValues(java.util.Arrays.copyOf(months, 12));
        // One listener serves both spinners.
        MonthYearValueListener valueListener = new MonthYearValueListener(this);
        monthPicker.setOnValueChangedListener(valueListener);
        yearPicker.setOnValueChangedListener(valueListener);
    }

    public final void init(int year, int month, SelectionListener listener) {
        this.listener = listener;
        // The shown month is stored first because refreshPickers reads it.
        setDisplayedYearMonth(year, month);
        refreshPickers();
    }

    public final void setMinDate(long millis) {
        minDate.setTimeInMillis(millis);
        // The shown month is clamped again to the new bound before the spinners are reset.
        setDisplayedYearMonth(getYear(), getMonth());
        refreshPickers();
    }

    public final void setMaxDate(long millis) {
        maxDate.setTimeInMillis(millis);
        setDisplayedYearMonth(getYear(), getMonth());
        refreshPickers();
    }

    /** Stores the year and month shown, moved into the minimum and maximum dates. */
    public final void setDisplayedYearMonth(int year, int month) {
        // Day 1 is used. Example: with the minimum at 2020-03-15, asking for 2020-03 lands before
        // it, so the shown date becomes 2020-03-15, still March.
        baseCalendar.set(year, month, 1);
        if (baseCalendar.before(minDate)) {
            baseCalendar.setTimeInMillis(minDate.getTimeInMillis());
        } else if (baseCalendar.after(maxDate)) {
            baseCalendar.setTimeInMillis(maxDate.getTimeInMillis());
        }
        // The working copy starts from the clamped value.
        calendar.setTimeInMillis(baseCalendar.getTimeInMillis());
    }

    /** Sets the spinners' ranges and values from the shown year and month. */
    public final void refreshPickers() {
        // The range is set before setValue, because NumberPicker keeps a value inside its current
        // range.
        yearPicker.setMinValue(minDate.get(Calendar.YEAR));
        yearPicker.setMaxValue(maxDate.get(Calendar.YEAR));
        // Without wrapping, scrolling past the last year does not jump back to the first.
        yearPicker.setWrapSelectorWheel(false);
        yearPicker.setValue(getYear());
        monthPicker.setValue(getMonth());
    }

    public final int getYear() {
        return baseCalendar.get(Calendar.YEAR);
    }

    /** 0 for January to 11 for December. */
    public final int getMonth() {
        return baseCalendar.get(Calendar.MONTH);
    }
}
