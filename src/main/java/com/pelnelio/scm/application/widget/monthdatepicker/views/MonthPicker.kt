/*
 * Builds a month-and-year picker view: it inflates its layout into itself, resolves colors from
 * XML attributes or theme fallbacks, and hands them with the current year to a MonthViewAdapter
 * that fills the month list. The title text holds the displayed year and yearFromTitle parses it
 * back, so the title must hold a number before the adapter is configured. Range setters accept
 * months 0 to 11 and pass bounds to the adapter, while setMonthRangeWithGap derives year and month
 * bounds from today's date. Year bounds live in the companion object, so every MonthPicker
 * instance shares them.
 */
package com.pelnelio.scm.application.widget.monthdatepicker.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import animation.ClickDispatcher
import com.google.mlkit.vision.demo.java.SharedClickListener
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.widget.IconTextView
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.tatapower.R
import app.util2.DateUtils
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import monthpicker.MonthPickerCallback
import monthpicker.MonthPickerClickListener
import monthpicker.MonthViewAdapter
import app.utils.AppUtils

/**
 * defStyleAttr is 0, so styling comes only from the XML attributes and the theme fallbacks
 * resolved in init.
 */
class MonthPicker(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    var _context: Context
    var _monthList: ListView
    var _monthViewAdapter: MonthViewAdapter
    /**
     * Maps view ids to views already found by getCachedView; only non-null results are stored.
     */
    private var viewCache: LinkedHashMap<Int, View> = LinkedHashMap()
    var month: Int = 0
    var year: Int = 0
    /**
     * Listeners are nullable and stay null until a setter runs.
     */
    var _onCancel: OnCancelListener? = null
    var _onDateSet: OnDateSetListener? = null
    var onMonthChanged: OnMonthChangedListener? = null

    interface OnDateSetListener {
        fun onDateSet()
    }

    interface OnCancelListener {
        fun onCancel()
    }

    /**
     * Values here are static, so one picker's setMonthRangeWithGap changes them for every other
     * instance.
     */
    companion object {

        private var minYear: Int = 2016
        private var maxYear: Int = 1
        private var maxMonth: Int = 11
        /**
         * Computed once when the class loads, from maxMonth 11, giving 0; later changes to
         * maxMonth do not recompute it.
         */
        private var remainingMonths: Int=11-maxMonth
        private var currentMonth: Int  = maxMonth
    }

    init {
        this._context = context
        //Get Default system month names
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Attaching to this FrameLayout makes the layout's children reachable through findViewById
        // and getCachedView below.
        layoutInflater.inflate(R.layout.month_picker_view, this)

        val defaultSymbols = DateFormatSymbols(Locale.getDefault())

        val months= defaultSymbols.shortMonths
        //Getting attributes from view XML
        val array = context.obtainStyledAttributes(attrs, AppUtils.monthPickerAttrs, 0, 0)
        // Each color defaults to 0 when the attribute is absent, so 0 means unset; an explicit
        // fully transparent color also reads as 0 and gets the fallback.
        var bgColor = array.getColor(5, 0)
        var bgSelectedColor = array.getColor(6, 0)
        var textColorNormal = array.getColor(8, 0)
        var textColorSelected = array.getColor(9, 0)
        var textColorDisabled = array.getColor(7, 0)
        var dialogButtonsColor = array.getColor(0, 0)

        //setting default theme colors if user is not selected any
        if (textColorNormal == 0) {
            val value = TypedValue()
            context.theme.resolveAttribute(R.attr.scmTilTextColor, value, true)
            // Only an inline color type is accepted, because value.data is a color only then; a
            // missing attribute or any other resolved type falls back to white.
            if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                textColorNormal = value.data
            } else {
                textColorNormal = Color.WHITE
            }
        }

        if (textColorSelected == 0) {
            val value1 = TypedValue()
            // Selected text takes the same theme attribute as the unselected background at 107, so
            // by default selected text shows in the background color.
            context.theme.resolveAttribute(R.attr.uiBackgroundColor, value1, true)
            if (value1.type >= TypedValue.TYPE_FIRST_COLOR_INT && value1.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                textColorSelected = value1.data
            } else {
                textColorSelected = Color.WHITE
            }
        }

        if (textColorDisabled == 0) {
            textColorDisabled = resources.getColor(R.color.fontBlackDisable)
        }

        if (bgColor == 0) {
            val value2 = TypedValue()
            context.theme.resolveAttribute(R.attr.uiBackgroundColor, value2, true)
            if (value2.type >= TypedValue.TYPE_FIRST_COLOR_INT && value2.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                bgColor = value2.data
            } else {
                bgColor = Color.WHITE
            }
        }

        if (bgSelectedColor == 0) {
            val value3 = TypedValue()
            context.theme.resolveAttribute(android.R.attr.colorAccent, value3, true)
            // No type check here; if the attribute does not resolve, data stays 0 and the check at
            // 126 leaves the key out of the map.
            bgSelectedColor = value3.data
        }

        //packing colors to single bundle
        val monthTextColors: MutableMap<String, Int> = HashMap()

        // A color that is still 0 leaves its key absent, so the adapter receives only colors that
        // were set or resolved.
        if (bgColor != 0)
            monthTextColors["monthBgColor"] = bgColor//Picker dialog background color
        if (bgSelectedColor != 0)
            monthTextColors["monthBgSelectedColor"] = bgSelectedColor//Selected month year
        if (textColorNormal != 0)
            monthTextColors["monthFontColorNormal"] = textColorNormal //Normal month year
        if (textColorSelected != 0)
            monthTextColors["monthFontColorSelected"] =
                textColorSelected //Select month year text color
        if (textColorDisabled != 0)
            monthTextColors["monthFontColorDisabled"] =
                textColorDisabled //Disabled month year text color

        // Recycled after the last read; reading the array after this point is not allowed.
        array.recycle()


        //month list view
        _monthList = findViewById(R.id.listview)
        val nodeDataView = findViewById<RelativeLayout>(R.id.picker_view)
        val actionButtonLayout = findViewById<RelativeLayout>(R.id.action_btn_lay)
        val okActionButton = findViewById<TextView>(R.id.ok_action)
        val cancelActionButton = findViewById<TextView>(R.id.cancel_action)

        //setting colors to views

        if (dialogButtonsColor != 0) {
            okActionButton.setTextColor(dialogButtonsColor)
            cancelActionButton.setTextColor(dialogButtonsColor)
        }

        // The picker panel and the button bar get the same background color.
        if (bgColor != 0) {
            nodeDataView.setBackgroundColor(bgColor)
        }

        if (bgColor != 0) {
            actionButtonLayout.setBackgroundColor(bgColor)
        }

        // Constructed with this picker and 0; the next arrow uses the same class with 1.
        okActionButton.setOnClickListener(MonthPickerClickListener(this, 0))

        cancelActionButton.setOnClickListener(ClickDispatcher(this, 16))

        //loading selected year and month
        setTitle(DateUtils.instance.formatNowUtc("yyyy"))
        /**listAdapter**/
        _monthViewAdapter = MonthViewAdapter(_context)
        _monthViewAdapter.setTextColors(monthTextColors)
        // Must follow the setTitle call, because yearFromTitle parses the title text and would
        // throw if it were not a number.
        _monthViewAdapter.setYear(yearFromTitle)
        _monthViewAdapter.setCallback(MonthPickerCallback(this))
        _monthList.setAdapter(_monthViewAdapter)
        (getCachedView(R.id.back) as IconTextView).setOnClickListener(SharedClickListener(this, 9))
        (getCachedView(R.id.next) as IconTextView).setOnClickListener(MonthPickerClickListener(this, 1))
        _context = context
    }

    /**
     * Set maximum selectable month
     *
     * @param maxMonth values should be between Calendar.JANUARY to Calendar.DECEMBER
     */
    private fun setMaxMonth(maxMonth: Int) {
        if (maxMonth > 11 || maxMonth < 0)
            throw IllegalArgumentException("Month out of range please send months between Calendar.JANUARY, Calendar.DECEMBER")
        // Unlike setMonthRange, this leaves the companion maxMonth unchanged.
        _monthViewAdapter.setMaxMonth(maxMonth)
    }

    /**
     * Set minimum selectable month
     *
     * @param minMonth values should be between Calendar.JANUARY to Calendar.DECEMBER
     */
    private fun setMinMonth(minMonth: Int) {
        if (minMonth < 0 || minMonth > 11)
            throw IllegalArgumentException("Month out of range please send months between Calendar.JANUARY, Calendar.DECEMBER")
        _monthViewAdapter.setMinMonth(minMonth)
    }


    /**
     * Set minimum and maximum selectable month
     *
     * @param minMonth values should be between Calendar.JANUARY to Calendar.DECEMBER
     * @param maxMonth values should be between Calendar.JANUARY to Calendar.DECEMBER
     */
    fun setMonthRange(minMonth: Int, maxMonth: Int) {
        if (minMonth < 0 || minMonth > 11 || maxMonth < 0 || maxMonth > 11)
            // Both bounds are checked before anything changes, so a bad argument leaves the
            // adapter and companion untouched.
            throw IllegalArgumentException("Month range should be between 0 (Calender.JANUARY) to 11 (Calendar.DECEMBER)")
        // Stored in the shared companion first, then passed to the adapter.
        MonthPicker.maxMonth = maxMonth
        _monthViewAdapter.setMinMonth(minMonth)
        _monthViewAdapter.setMaxMonth(MonthPicker.maxMonth)
    }

    /**
     * Set activated month
     *
     * @param activatedMonth values should be between Calendar.JANUARY to Calendar.DECEMBER
     */
    fun setActivatedMonth(activatedMonth: Int) {
        if (activatedMonth < 0 || activatedMonth > 11)
            throw IllegalArgumentException("Month out of range please send months between Calendar.JANUARY, Calendar.DECEMBER")
        _monthViewAdapter.setActivatedMonth(activatedMonth)
    }

    /**
     * Set activated year
     */
    fun setActivatedYear(activatedYear: Int) {
        // No range check: any integer is passed to the adapter.
        _monthViewAdapter.setActivatedYear(activatedYear)
    }

    /**
     * Set Month Range with gap
     *
     * @param rangeInMonth months between current month to last month
     */
    fun setMonthRangeWithGap(rangeInMonth: Int) {
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        val currentMonth = Calendar.getInstance().get(Calendar.MONTH)
        var minYear = currentYear
        var tempRangeInMonth = rangeInMonth - currentMonth
        var yearToHalved = tempRangeInMonth
        // Each pass subtracts 12 and steps minYear back one year. Example: in April (month 3)
        // with rangeInMonth 5, the difference is 2 and one pass runs, so minYear becomes last
        // year. With rangeInMonth 27 the difference is 24 and two passes run (24 to 12 to 0).
        while (tempRangeInMonth > 0) {
            tempRangeInMonth -= 12
            minYear--
        }

        // Gives the first selectable month of the earliest year. April with rangeInMonth 5: 2 % 12
        // is 2 and 12 - 2 is 10, November of last year. With rangeInMonth 27: 24 % 12 is 0 and 12
        // becomes 0, January two years back.
        var tempLastMonth = yearToHalved % 12
        tempLastMonth = Math.abs(12 - tempLastMonth)
        if (tempLastMonth == 12) tempLastMonth = 0

        if (minYear > currentYear)
            throw IllegalArgumentException("maximum year is less then minimum year")
        // Writes the bounds into the companion, so every picker instance sees them.
        setMinYear(minYear)
        setMaxYear(currentYear)
        if (minYear > currentYear)
            throw IllegalArgumentException("maximum year is less then minimum year")
        setMinYear(minYear)
        setMaxYear(currentYear)

        "${(getCachedView(R.id.title) as SCMTextView).text}${MonthPicker.maxYear}"

        GlobalAccess.getInstance()!!

        // Kept in the companion together with today's month for the year being bounded.
        remainingMonths = tempLastMonth
        MonthPicker.currentMonth = currentMonth

        // The displayed year picks the bounds; the current-year test runs first, so it wins when
        // minYear equals the current year. In April with rangeInMonth 2 the range is 1 to 3; with
        // rangeInMonth 5, minYear is last year, so it is 0 to 3.
        if((getCachedView(R.id.title) as SCMTextView).text.toString()==MonthPicker.maxYear.toString()){
            setMonthRange(if (MonthPicker.minYear == currentYear) currentMonth - rangeInMonth else 0, currentMonth)
            _monthViewAdapter.notifyDataSetChanged()
        }
        else if((getCachedView(R.id.title) as SCMTextView).text.toString()==MonthPicker.minYear.toString()) {
            setMonthRange(tempLastMonth, 11)
            _monthViewAdapter.notifyDataSetChanged()
        }
        else{
            // Years between the bounds allow every month; each branch calls notifyDataSetChanged
            // so the list redraws with the new bounds.
            setMonthRange(0, 11)
            _monthViewAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Set title
     */
    fun setTitle(title: String?) {
        // A null or whitespace-only title is ignored, so the previous year stays and yearFromTitle
        // keeps a parseable value.
        if (title!=null&&title.trim { it <= ' ' }.isNotEmpty())
            (getCachedView(R.id.title) as SCMTextView).text = title
    }


    /**
     * Set maximum selectable year
     */
    private fun setMaxYear(maxYear: Int) {
        MonthPicker.maxYear = maxYear
    }

    /**
     * Set minimum selectable year
     */
    private fun setMinYear(minYear: Int) {
        MonthPicker.minYear = minYear
    }

    /**
     * Looks the view up once and serves later calls from viewCache; a missing id is not cached, so
     * each call searches again.
     */
    fun getCachedView(id: Int): View? {
        var view: View? = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null)
                viewCache[id] = view
        }
        return view
    }

    /**
     * Parses the title text; non-numeric text throws NumberFormatException.
     */
    val yearFromTitle: Int
        get() = (getCachedView(R.id.title) as SCMTextView).text.toString().toInt()

    fun setOnMonthChangedListener(onMonthChanged: OnMonthChangedListener?) {
        // A null argument is ignored, so this setter cannot clear the listener, whereas
        // setOnCancelListener accepts null.
        if (onMonthChanged != null) this.onMonthChanged =
            onMonthChanged
    }

    fun setOnCancelListener(onCancel: OnCancelListener?) {
        this._onCancel = onCancel
    }

    /**
     * Takes only a non-null listener, so the date-set listener cannot be cleared through this
     * method.
     */
    fun setOnDateListener(onDateSet: OnDateSetListener) {
        this._onDateSet = onDateSet
    }

    public interface OnMonthChangedListener {
        fun onMonthChanged(month: Int, year: Int)
    }

  }
