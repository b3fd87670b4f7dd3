package monthpicker

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView
import java.text.DateFormatSymbols
import java.util.Locale

/**
 * The month grid of MonthPicker: one row holding the twelve short month names of the shown year,
 * three rows of four. Months outside minMonth..maxMonth are disabled; the activated month of the
 * activated year is drawn selected. Tapping an enabled month activates it and tells the callback.
 */
class MonthViewAdapter(private val context: Context) : BaseAdapter() {
    /**
     * The keys are the colour attribute names; a missing key falls back to a fixed colour.
     */
    private var textColors: Map<String, Int> = emptyMap()
    private var year = 0
    private var minMonth = 0
    /**
     * Enabled months are minMonth..maxMonth inclusive, 0 being the first; a min above the max
     * disables all twelve.
     */
    private var maxMonth = 11
    /**
     * -1 in either activated field means no month is drawn selected.
     */
    private var activatedMonth = -1
    private var activatedYear = -1
    private var callback: MonthPickerCallback? = null

    fun setTextColors(colors: Map<String, Int>) {
        textColors = colors
    }

    fun setYear(year: Int) {
        this.year = year
    }

    fun setMinMonth(minMonth: Int) {
        this.minMonth = minMonth
    }

    fun setMaxMonth(maxMonth: Int) {
        this.maxMonth = maxMonth
    }

    fun setActivatedMonth(activatedMonth: Int) {
        this.activatedMonth = activatedMonth
    }

    fun setActivatedYear(activatedYear: Int) {
        this.activatedYear = activatedYear
    }

    fun setCallback(callback: MonthPickerCallback) {
        this.callback = callback
    }

    /**
     * The whole twelve-month grid is one item, so the list holds a single row.
     */
    override fun getCount(): Int = 1

    override fun getItem(position: Int): Any = year

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // shortMonths also holds a thirteenth entry; only indexes 0 to 11 are read.
        val months = DateFormatSymbols(Locale.getDefault()).shortMonths
        // convertView is never reused; a fresh grid is built each call, so notifyDataSetChanged is
        // all a state change needs.
        val grid = LinearLayout(context)
        grid.orientation = LinearLayout.VERTICAL
        for (row in 0 until 3) {
            val line = LinearLayout(context)
            line.orientation = LinearLayout.HORIZONTAL
            for (column in 0 until 4) {
                // Row-major order: row 1, column 2 is month 6.
                val month = row * 4 + column
                val cell = TextView(context)
                cell.text = months[month]
                cell.gravity = Gravity.CENTER
                cell.setPadding(0, 24, 0, 24)
                val enabled = month in minMonth..maxMonth
                // The year must match as well, so the picked month stays unmarked in other years.
                val selected = month == activatedMonth && year == activatedYear
                cell.isEnabled = enabled
                cell.setTextColor(
                    when {
                        !enabled -> textColors["monthFontColorDisabled"] ?: Color.GRAY
                        selected -> textColors["monthFontColorSelected"] ?: Color.WHITE
                        else -> textColors["monthFontColorNormal"] ?: Color.BLACK
                    }
                )
                cell.setBackgroundColor(
                    if (selected) textColors["monthBgSelectedColor"] ?: Color.TRANSPARENT
                    else textColors["monthBgColor"] ?: Color.TRANSPARENT
                )
                if (enabled) {
                    cell.setOnClickListener {
                        activatedMonth = month
                        activatedYear = year
                        // Redraws first, so the old selection is cleared before the callback runs.
                        notifyDataSetChanged()
                        callback?.onMonthSelected(month)
                    }
                }
                // Zero width with weight 1 gives the four columns equal shares of the row.
                line.addView(cell, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            }
            grid.addView(line, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        return grid
    }
}
