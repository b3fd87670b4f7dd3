/*
 * Lets the user pick the period for billing history: a last-one-year or last-two-years preset, or
 * a from/to date range entered through two date inputs. On view creation the dialog decodes a JSON
 * FilterData from its arguments and restores the chosen type and, for a date range, the two dates.
 * It then wires the inputs, toolbar and buttons to listener objects that each receive the dialog
 * and an index. updateFilterSelection repaints the preset rows from selectedFilterType, setDate
 * and showDatePicker move dates between the held Date fields and the inputs, and applyFilter turns
 * the state into a FilterData for the FilterListener. Views are found through a per-id cache that
 * is emptied when the view is destroyed.
 */
package com.pelnelio.scm.module.billing.view.billinghistory

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.base2.BaseDialogFragment
import app.base2.ToolbarViews
import app.billing.filter.BillingDatePickedListener
import app.billing.filter.BillingFilterApplyClickListener
import app.billing.filter.BillingFilterDateClickListener
import app.billing.filter.BillingFilterPresetClickListener
import app.billing.filter.DateRangeValidRule
import app.billing.filter.EndDateRequiredRule
import app.billing.filter.StartDateRequiredRule
import com.google.gson.Gson
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.SCMButton
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMTextView
import com.pelnelio.tatapower.R
import app.util2.AppUtils
import app.config2.AppConfig2
import app.account.model.InputItem
import app.util2.DateUtils
import app.util2.ThemeUtils
import app.model2.LocalizedStrings as Utility
import app.util2.setGone as gone
import app.util2.hasValue
import app.util2.isEmptyValue
import app.validation2.PhoneNumberValidator
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class BillingHistoryFilterDialog : BaseDialogFragment() {
    /**
     * Maps view ids to views already found, so repeated lookups skip findViewById; ids that are
     * not found are never stored.
     */
    val viewCache = LinkedHashMap<Int, View>()
    /**
     * One of the FilterData type codes 1 to 5; onViewCreated overwrites this initial all-types
     * value with the restored type, or 0 when nothing was restored.
     */
    @JvmField var selectedFilterType = FilterData.getAllFilterType()
    @JvmField var fromDatePicker: InputItem? = null
    @JvmField var toDatePicker: InputItem? = null
    /**
     * Dates held for the date-period filter; applyFilter passes them on only when
     * selectedFilterType is the date-period type.
     */
    @JvmField var fromDate: Date? = null
    @JvmField var toDate: Date? = null
    /**
     * Row backgrounds loaded in onViewCreated; both stay null if the fragment had no context at
     * that point.
     */
    var selectedBackground: Drawable? = null
    var unselectedBackground: Drawable? = null
    /**
     * Text of the from input right after setDate filled it in.
     */
    @JvmField var fromDateText = ""
    /**
     * The watcher is created on the first read of value, which happens when onViewCreated installs
     * it on the from input.
     */
    val dateTextWatcher = lazy { BillingHistoryFilterWatcher(this) }
    /**
     * Receives the FilterData built by applyFilter; when null, applying only dismisses the dialog.
     */
    var listener: FilterListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.billing_history_filter_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let {
            // The selected background is tinted with the theme's primary color string, parsed by
            // Color.parseColor; the unselected one keeps its own colors.
            selectedBackground = AppCompatResources.getDrawable(it, R.drawable.option_item_selected)
            selectedBackground?.let { drawable ->
                DrawableCompat.setTint(drawable, Color.parseColor(ThemeUtils.getPrimaryColor()))
            }
            unselectedBackground = AppCompatResources.getDrawable(it, R.drawable.option_item_normal)
        }

        // A missing or empty argument leaves selectedFilterData null, and malformed JSON is caught
        // below with the same result.
        val selectedFilterDataString = arguments?.getString("SELECTED_FILTER_DATA_KEY")
        var selectedFilterData: FilterData? = null
        try {
            if (!selectedFilterDataString.isEmptyValue()) {
                selectedFilterData = Gson().fromJson(selectedFilterDataString, FilterData::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // With no restored data the type becomes 0, which matches none of the branches of the when
        // below, so no preset row is marked.
        selectedFilterType = selectedFilterData?.selectedFilterType ?: 0
        // Stored dates are taken only for a date-period filter; preset filters get their range
        // recomputed in FilterData.create.
        if (selectedFilterType == FilterData.getDatePeriodFilterType()) {
            fromDate = selectedFilterData?.dateFrom
            toDate = selectedFilterData?.dateTo
        }
        val btnNext = getCachedView(R.id.btnNext) as SCMButton
        // The Done label goes on btnNext; in the one-year label, replace with ignoreCase false
        // capitalizes only the lower-case "year".
        btnNext.text = Utility.getLabel(R.string.ML_Common_Done)
        (getCachedView(R.id.rbLastOneYear) as AppCompatRadioButton?)?.text =
            Utility.getLabel(R.string.ML_Billing_Span_Last1Year).replace("year", "Year", false)
        (getCachedView(R.id.rbLast2Year) as AppCompatRadioButton?)?.text =
            Utility.getLabel(R.string.ML_Billing_Span_Last2Years)
        // For this utility type both presets are unchecked and their rows hidden, and the type is
        // forced to date period, so only the date inputs remain.
        if (SharedUser.isUtilityTypeSix()) {
            (getCachedView(R.id.rbLastOneYear) as AppCompatRadioButton?)?.isChecked = false
            (getCachedView(R.id.rbLast2Year) as AppCompatRadioButton?)?.isChecked = false
            (getCachedView(R.id.clLastOneYear) as ConstraintLayout?)?.gone()
            (getCachedView(R.id.clLast2Year) as ConstraintLayout?)?.gone()
            selectedFilterType = FilterData.getDatePeriodFilterType()
        }
        // Both date inputs are built only while attached to an activity; each gets a date setup, a
        // calendar end icon, its validators and a click action object given the dialog and an
        // index.
        activity?.let {
            fromDatePicker = InputItem(it, getCachedView(R.id.eltSelectDateFrom) as ExSCMTextView)
                .setupDateInput(R.string.ML_select_date_from)
                .addValidators(PhoneNumberValidator(Utility.getLabel(R.string.ML_POWERUSAGE_img_SelectedDate), 2))
                .withEndIcon(text = Utility.getString(R.string.scm_calendar),
                    textSize = GlobalAccess.getAppContext().resources.getDimension(R.dimen.textSize_22sp).toInt())
                .addValidators(StartDateRequiredRule(this, Utility.getLabel(R.string.ML_POWERUSAGE_img_SelectedDate)))
                .setClickAction(BillingFilterPresetClickListener(this, 0))
            toDatePicker = InputItem(it, getCachedView(R.id.eltSelectDateTo) as ExSCMTextView)
                .setupDateInput(R.string.ML_select_date_to)
                .addValidators(PhoneNumberValidator(Utility.getLabel(R.string.ML_POWERUSAGE_img_SelectedDate), 2))
                .addValidators(EndDateRequiredRule(this, Utility.getLabel(R.string.ML_POWERUSAGE_img_SelectedDate)))
                .addValidators(DateRangeValidRule(this, Utility.getLabel(R.string.ML_Msg_MaxDemand_DateRule)))
                .withEndIcon(text = Utility.getString(R.string.scm_calendar),
                    textSize = GlobalAccess.getAppContext().resources.getDimension(R.dimen.textSize_22sp).toInt())
                .setClickAction(BillingFilterDateClickListener(this, 1))
            // The to input starts disabled whatever dates were restored.
            toDatePicker!!.isEnabled = false
            // The from input's watcher is the lazily created BillingHistoryFilterWatcher, which
            // holds this dialog.
            fromDatePicker?.replaceWatcher(dateTextWatcher.value)
        }
        val toolbarConfig = ToolbarViews.ToolbarConfig()
            .withLeftIcon(GlobalAccess.getAppContext().getString(R.string.scm_arrow_left), BillingFilterDateClickListener(this, 2), 1,
                GlobalAccess.getAppContext().resources.getString(R.string.go_back))
            .withCenterText(AppUtils.getResourceText(R.string.ML_Common_SelectPeriod))
            .withToolbarDescription(AppUtils.getResourceText(R.string.ML_Common_SelectPeriod))
            .withDefaultMargin()
        // The toolbar is applied only when the context is an Activity; otherwise this step is
        // skipped.
        if (context is Activity) {
            ToolbarViews.applyToolbarToView(context as Activity, toolbarConfig, view)
        }
        (getCachedView(R.id.clLastOneYear) as ConstraintLayout?)?.setOnClickListener(BillingFilterApplyClickListener(this, 1))
        (getCachedView(R.id.clLast2Year) as ConstraintLayout?)?.setOnClickListener(BillingFilterPresetClickListener(this, 1))
        // Sets the radio buttons and row selection for the restored type, then repaints the rows
        // through updateFilterSelection; type 0 or the all type falls through with nothing
        // changed.
        when (selectedFilterType) {
            FilterData.getLastOneYearFilterType() -> {
                (getCachedView(R.id.rbLastOneYear) as AppCompatRadioButton?)?.isChecked = true
                (getCachedView(R.id.rbLast2Year) as AppCompatRadioButton?)?.isChecked = false
                (getCachedView(R.id.clLastOneYear) as ConstraintLayout?)?.isSelected = true
                (getCachedView(R.id.clLast2Year) as ConstraintLayout?)?.isSelected = false
                updateFilterSelection()
            }
            // For two years the row selection is derived from rbLast2Year, which was just checked,
            // so clLast2Year ends selected and clLastOneYear not.
            FilterData.getLastTwoYearFilterType() -> {
                (getCachedView(R.id.rbLast2Year) as AppCompatRadioButton?)?.isChecked = true
                (getCachedView(R.id.rbLastOneYear) as AppCompatRadioButton?)?.isChecked = false
                (getCachedView(R.id.clLast2Year) as ConstraintLayout?)?.isSelected =
                    (getCachedView(R.id.rbLast2Year) as AppCompatRadioButton?)?.isChecked == true
                (getCachedView(R.id.clLastOneYear) as ConstraintLayout?)?.isSelected =
                    (getCachedView(R.id.rbLast2Year) as AppCompatRadioButton?)?.isChecked != true
                updateFilterSelection()
            }
            // The three-year type has no row of its own, so both presets are left unchecked.
            FilterData.getLastThreeYearFilterType() -> {
                (getCachedView(R.id.rbLastOneYear) as AppCompatRadioButton?)?.isChecked = false
                (getCachedView(R.id.rbLast2Year) as AppCompatRadioButton?)?.isChecked = false
                updateFilterSelection()
            }
            FilterData.getDatePeriodFilterType() -> {
                updateFilterSelection()
            }
        }
        (getCachedView(R.id.btnNext) as SCMButton).setOnClickListener(BillingFilterDateClickListener(this, 0))
        (getCachedView(R.id.btnCancel) as SCMButton).setOnClickListener(BillingFilterApplyClickListener(this, 0))
        // Restored dates are written into the inputs only now, after the pickers exist; with this
        // utility type and both dates present, the cancel button is relabelled Clear.
        if (selectedFilterType == FilterData.getDatePeriodFilterType()) {
            fromDate?.let { setDate(true, it) }
            toDate?.let { setDate(false, it) }
            if (SharedUser.isUtilityTypeSix()) {
                if (fromDate != null && toDate != null) {
                    (getCachedView(R.id.btnCancel) as SCMButton?)?.text = AppUtils.getResourceText(R.string.ML_Clear)
                }
            }
        }
    }

    /**
     * Drops both held dates and empties both inputs; selectedFilterType is left unchanged.
     */
    fun clearDates() {
        fromDate = null
        toDate = null
        fromDatePicker?.setLayoutText("")
        toDatePicker?.setLayoutText("")
    }

    /**
     * Needs a live view and context: the non-null ConstraintLayout casts throw if a row is
     * missing, and requireContext throws when detached. The active preset gets white text and the
     * tinted background, while every other row gets the secondary theme color and the plain
     * background.
     */
    fun updateFilterSelection() {
        when (selectedFilterType) {
            FilterData.getLastOneYearFilterType() -> {
                (getCachedView(R.id.rbLastOneYear) as AppCompatRadioButton?)?.setTextColor(ContextCompat.getColor(GlobalAccess.getAppContext(), R.color.white))
                (getCachedView(R.id.rbLast2Year) as AppCompatRadioButton?)?.setTextColor(requireContext().resolveThemeColor(R.attr.scmTextColorSecondary))
                (getCachedView(R.id.clLastOneYear) as ConstraintLayout).background = selectedBackground
                (getCachedView(R.id.clLast2Year) as ConstraintLayout).background = unselectedBackground
            }
            FilterData.getLastTwoYearFilterType() -> {
                (getCachedView(R.id.rbLast2Year) as AppCompatRadioButton?)?.setTextColor(ContextCompat.getColor(GlobalAccess.getAppContext(), R.color.white))
                (getCachedView(R.id.rbLastOneYear) as AppCompatRadioButton?)?.setTextColor(requireContext().resolveThemeColor(R.attr.scmTextColorSecondary))
                (getCachedView(R.id.clLastOneYear) as ConstraintLayout).background = unselectedBackground
                (getCachedView(R.id.clLast2Year) as ConstraintLayout).background = selectedBackground
            }
            // The three-year and date-period types both show all rows unselected.
            FilterData.getLastThreeYearFilterType() -> {
                (getCachedView(R.id.rbLastOneYear) as AppCompatRadioButton?)?.setTextColor(requireContext().resolveThemeColor(R.attr.scmTextColorSecondary))
                (getCachedView(R.id.rbLast2Year) as AppCompatRadioButton?)?.setTextColor(requireContext().resolveThemeColor(R.attr.scmTextColorSecondary))
                (getCachedView(R.id.clLastOneYear) as ConstraintLayout).background = unselectedBackground
                (getCachedView(R.id.clLast2Year) as ConstraintLayout).background = unselectedBackground
            }
            FilterData.getDatePeriodFilterType() -> {
                (getCachedView(R.id.rbLastOneYear) as AppCompatRadioButton?)?.setTextColor(requireContext().resolveThemeColor(R.attr.scmTextColorSecondary))
                (getCachedView(R.id.rbLast2Year) as AppCompatRadioButton?)?.setTextColor(requireContext().resolveThemeColor(R.attr.scmTextColorSecondary))
                (getCachedView(R.id.clLastOneYear) as ConstraintLayout).background = unselectedBackground
                (getCachedView(R.id.clLast2Year) as ConstraintLayout).background = unselectedBackground
            }
        }
    }

    /**
     * Formats with the configured date format, falling back to a spelled-out month, day and
     * four-digit year. Only the from side records its text in fromDateText, and the held Date
     * fields are not changed here.
     */
    fun setDate(isFromDatePicker: Boolean, date: Date) {
        val pattern = "MMMM d, yyyy"
        if (isFromDatePicker) {
            fromDatePicker?.setLayoutText(DateUtils.instance.formatDate(date, AppConfig2.getDateFormat() ?: pattern))
            fromDateText = fromDatePicker?.getText().toString()
        } else {
            toDatePicker?.setLayoutText(DateUtils.instance.formatDate(date, AppConfig2.getDateFormat() ?: pattern))
        }
    }

    fun showDatePicker(isFromDatePicker: Boolean) {
        val currentDate = Calendar.getInstance()
        // The base date is two years before now.
        currentDate.add(Calendar.YEAR, -2)
        var dateFrom: Date? = currentDate.time
        // When the from input has text, it is parsed back with the same format setDate uses, so
        // the to picker is given the chosen start instead of the two-year base.
        if (fromDatePicker?.getText().toString().hasValue()) {
            dateFrom = DateUtils.instance.parseDate(fromDatePicker?.getText().toString(), SimpleDateFormat(AppConfig2.getDateFormat() ?: "MMMM d, yyyy", Locale.getDefault()))
        }
        // The from picker is given the two-year base and the to picker dateFrom; both are then
        // given the current time and the date already held for that side.
        DateUtils.showDatePickerWithDefaults(childFragmentManager, BillingDatePickedListener(this, isFromDatePicker), "", if (isFromDatePicker) currentDate.time else dateFrom, Calendar.getInstance().time, if (isFromDatePicker) fromDate else toDate, 4)
    }

    /**
     * Date-period filters keep the held dates, which may be null; every other type passes nulls so
     * create fills in its own range. The listener is told before the dialog dismisses itself.
     */
    fun applyFilter() {
        val selectedFilter: FilterData = if (selectedFilterType == FilterData.getDatePeriodFilterType()) {
            FilterData.create(selectedFilterType, fromDate, toDate)
        } else {
            FilterData.create(selectedFilterType, null, null)
        }
        listener?.onFilterSelected(selectedFilter)
        dismiss()
    }

    /**
     * Empties the view cache, the same as onDestroyView does.
     */
    override fun clearCache() {
        viewCache.clear()
    }

    /**
     * Clearing here keeps views from a destroyed hierarchy from being returned after the view is
     * recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    fun getCachedView(viewId: Int): View? {
        // When the view is gone or the id is absent, return null leaves getOrPut without storing
        // anything, so the next call looks again.
        return viewCache.getOrPut(viewId) {
            view?.findViewById<View>(viewId) ?: return null
        }
    }

    /**
     * Callback for the dialog's outcome; onFilterSelected receives the result of applyFilter.
     */
    interface FilterListener {
        fun onFilterSelected(selectedFilterData: FilterData)
        fun onDialogClosed()
    }

    /**
     * Passed out of the dialog and parsed from its arguments with Gson, which fills these fields
     * by name; fields absent from the JSON keep their defaults.
     */
    class FilterData {
        var selectedFilterType = FILTER_TYPE_ALL
        var dateFrom: Date? = null
        var dateTo: Date? = null

        companion object {
            /**
             * The type codes 1 to 5 stay private, and callers read them through the getters below.
             */
            private const val FILTER_TYPE_ALL = 1
            private const val FILTER_TYPE_LAST_ONE_YEAR = 2
            private const val FILTER_TYPE_LAST_TWO_YEAR = 3
            private const val FILTER_TYPE_LAST_THREE_YEAR = 4
            private const val FILTER_TYPE_DATE_PERIOD = 5
            fun getAllFilterType(): Int {
                return FILTER_TYPE_ALL
            }

            fun getLastThreeYearFilterType(): Int {
                return FILTER_TYPE_LAST_THREE_YEAR
            }

            fun getLastTwoYearFilterType(): Int {
                return FILTER_TYPE_LAST_TWO_YEAR
            }

            fun getLastOneYearFilterType(): Int {
                return FILTER_TYPE_LAST_ONE_YEAR
            }

            fun getDatePeriodFilterType(): Int {
                return FILTER_TYPE_DATE_PERIOD
            }

            /**
             * Builds the final range from the type. For the preset types the end is now and the
             * start is now minus 1, 2 or 3 years; for example, type 3 moves the calendar back two
             * years.
             */
            fun create(selectedFilterType: Int, dateFrom: Date?, dateTo: Date?): FilterData {
                val filterData = FilterData()
                filterData.selectedFilterType = selectedFilterType
                // get current date
                val calendar = DateUtils.instance.getCurrentCalendar()
                // calendar.time returns a new Date, so currentDate keeps the current instant after
                // the calendar is moved below.
                val currentDate = calendar.time
                var fromDate: Date? = dateFrom
                var toDate: Date? = dateTo
                if (selectedFilterType == FILTER_TYPE_LAST_ONE_YEAR) {
                    calendar.add(Calendar.YEAR, -1)
                    fromDate = calendar.time
                    toDate = currentDate
                } else if (selectedFilterType == FILTER_TYPE_LAST_TWO_YEAR) {
                    calendar.add(Calendar.YEAR, -2)
                    fromDate = calendar.time
                    toDate = currentDate
                } else if (selectedFilterType == FILTER_TYPE_LAST_THREE_YEAR) {
                    calendar.add(Calendar.YEAR, -3)
                    fromDate = calendar.time
                    toDate = currentDate
                } else if (selectedFilterType != FILTER_TYPE_DATE_PERIOD) {
                    // only a date period keeps the given end date
                    toDate = currentDate
                }
                // For the all type or an unrecognised code such as 0, the given start is kept
                // while the end becomes now; a date period returns both given dates unchanged.
                filterData.dateFrom = fromDate
                filterData.dateTo = toDate
                return filterData
            }
        }
    }
}

// Color of a theme attribute, white when the attribute is not a color.
private fun Context.resolveThemeColor(attrId: Int): Int {
    val typedValue = TypedValue()
    // With resolveRefs true, references are followed, so an attribute pointing at a color resource
    // yields its final color value.
    theme.resolveAttribute(attrId, typedValue, true)
    // The range check accepts every packed color type; an attribute that did not resolve leaves
    // the type outside that range.
    return if (typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT) typedValue.data else -1
}
