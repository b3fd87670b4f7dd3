package monthpicker

import android.view.View
import com.pelnelio.scm.application.widget.monthdatepicker.views.MonthPicker

/** Clicks of the month picker: 0 is OK (the date is set), 1 the next arrow (the following year). */
class MonthPickerClickListener(private val picker: MonthPicker, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> picker._onDateSet?.onDateSet()
            else -> {
                // Read back from the title, so each tap goes one year past the year shown.
                val year = picker.yearFromTitle + 1
                picker.setTitle(year.toString())
                // The adapter needs the year too, or the grid would keep marking the old year's
                // selected month.
                picker._monthViewAdapter.setYear(year)
                picker._monthViewAdapter.notifyDataSetChanged()
            }
        }
    }
}
