package monthpicker

import com.pelnelio.scm.application.widget.monthdatepicker.views.MonthPicker

/** Keeps the month picked in the grid, with the year shown, and tells the picker's listener. */
class MonthPickerCallback(private val picker: MonthPicker) {
    fun onMonthSelected(month: Int) {
        picker.month = month
        // The year is read from the title, so a year the next arrow moved to counts.
        picker.year = picker.yearFromTitle
        picker.onMonthChanged?.onMonthChanged(month, picker.year)
    }
}
