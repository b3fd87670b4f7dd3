/*
 * Shows a full-screen filter dialog where the user picks the usage unit, period, date, meters and
 * overlay switches for a usage chart. Once the view exists, a posted call to updateSelectionState
 * lets filterState recompute its options through setMeterType, then runs applyFilter to show,
 * hide, label and check every control from that state. The meter row opens a picker through
 * UsageSheetClickListener, and the radio groups get their own listeners. Apply writes singleMeter
 * and selectedMeters back into the shared filterState, passes it to listener and closes the sheet.
 * Callers must set filterState and selectedMeters before the posted update runs.
 */
package app.filter

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.module.usage.model.UsageMeterData
import com.pelnelio.tatapower.R
import app.base2.BaseDialogFragment
import app.base2.ToolbarViews
import app.core.GeneralUtils
import app.metrics.codec.UiHelpers
import app.model2.AppUtils
import app.util2.CommonHelper
import app.util2.setGone
import app.util2.showView
import app.address.ServiceAddressHelper
import app.station.details.UsageSettingsBinding
import app.usage2.UsageFilterState
import java.util.Calendar
import java.util.Date
import java.util.Locale

class UsageFilterSheet : BaseDialogFragment() {

    private var _binding: UsageSettingsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Goes to setMeterType and picks labels in applyFilter: 3 gives CCF, 2 gives HCF, 5 gives "W",
     * and 4 or 5 selects the 5-minute text.
     */
    var periodType: Int = -1
    /**
     * Read through the companion's instance, not through this, when utility types five and six
     * label the second unit button.
     */
    var unitLabel: String = ""
    /**
     * applyFilter overwrites this with today, or with yesterday for utility type six, so any value
     * set beforehand is replaced.
     */
    var selectedDate: Date? = null

    var filterState: UsageFilterState? = null
    var singleMeter: UsageMeterData? = null
    /**
     * Must be assigned before the posted update runs in multi-select mode and before Apply is
     * tapped, or the lateinit access throws.
     */
    lateinit var selectedMeters: ArrayList<UsageMeterData>
    var hasChanges: Boolean = false

    /**
     * Chooses the branch in updateSelectionState and decides whether the meter text can list
     * several titles.
     */
    var multiSelect: Boolean = true

    interface FilterListener {
        fun onFilterChanged(state: UsageFilterState)
    }

    var listener: FilterListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The full app theme, together with the MATCH_PARENT layout in onStart, makes the dialog
        // fill the screen.
        setStyle(STYLE_NORMAL, R.style.AppTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = UsageSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped here so the fragment does not keep the destroyed view hierarchy between view
        // lifecycles.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = if (SharedUser.isUtilityTypeFour())
            AppUtils.getResourceText(R.string.ML_Filter_Generation)
        else
            AppUtils.getResourceText(R.string.ML_Filter_Usage)

        val toolbarConfig = ToolbarViews.ToolbarConfig()
            .withLeftIcon(
                GeneralUtils.getStringResource(
                    GlobalAccess.companion,
                    R.string.scm_arrow_left,
                    "GlobalAccess.getGlobalAp\u2026(R.string.scm_arrow_left)"
                ),
                View.OnClickListener { dismiss() },
                1,
                UiHelpers.getResourceString(
                    GlobalAccess.companion,
                    R.string.go_back,
                    "GlobalAccess.getGlobalAp\u2026esources.getString(resId)"
                )
            )
            .withCenterText(title)
            .withToolbarDescription(title)

        (context as? Activity)?.let {
            // The toolbar is applied only when the context is an Activity; otherwise the sheet has
            // no configured toolbar.
            ToolbarViews.layoutHelper.applyToolbarToView(it, toolbarConfig, view)
        }
        // The meter row opens the meter picker; Apply hands the chosen meters to the listener.
        binding.llSelectedMeter.setOnClickListener(UsageSheetClickListener(this, 1))
        // Mutates the same filterState object the caller passed in, and notifies only if it is
        // non-null; the sheet dismisses in every case.
        view.findViewById<View>(R.id.btnApplyFilters).setOnClickListener {
            filterState?.let {
                it.meterData = singleMeter
                it.meterDataFiltered = selectedMeters
                listener?.onFilterChanged(it)
            }
            dismiss()
        }

        // Caps the calendar at the current moment so future days cannot be picked.
        binding.calendarView.maxDate = Calendar.getInstance().timeInMillis

        // Posted to the view's queue so it runs after onViewCreated returns, by which time the
        // caller's fields are in place.
        view.post {
            updateSelectionState(this)
        }
    }

    /**
     * From updateSelectionState, unit receives filterSelection.rateCode, netUsage receives
     * filterSelection.isDaily and periodCode receives filterSelection.unit; date is only forwarded
     * to the duration listener.
     */
    fun applyFilter(
        periodType: Int, unit: String,
        filterState: UsageFilterState, date: Date?,
        netUsage: Boolean, periodCode: String
    ) {
        this.periodType = periodType
        binding.apply {
            // Utility type five hides the meter row for the monthly period; every other case shows
            // it.
            when (periodCode) {
                "M" -> if (SharedUser.isUtilityTypeFive())
                    llSelectedMeter.setGone()
                else llSelectedMeter.showView()
                else -> llSelectedMeter.showView()
            }
            // The inverter switch is on when the current selection is the default or the state is
            // enabled.
            swtInverterPlant.setChecked(filterState.filterSelection.isDefault || filterState.isEnabled)
            // On the 1st of March, utility type six steps back to 28 or 29 February, so both the
            // calendar and the activated month show February; on 1 January the year also drops
            // back.
            val cal = Calendar.getInstance().apply {
                if (SharedUser.isUtilityTypeSix()) add(Calendar.DAY_OF_MONTH, -1)
            }
            selectedDate = cal.time
            calendarView.date = cal.timeInMillis
            monthPicker.setActivatedMonth(cal.get(Calendar.MONTH))
            monthPicker.setActivatedYear(cal.get(Calendar.YEAR))
            swNetUsage.setChecked(netUsage)
            swWeather.setChecked(filterState.filterSelection.isChecked)
            // An address meterType of "AMI, PV" becomes ["AMI", "PV"]; with no selected address
            // the list is empty, so the PV test fails.
            val meterTypes = (ServiceAddressHelper.getSelectedAddress()
                ?.meterType?.replace(" ", "")
                ?.split(",")
                ?: mutableListOf())

            if (filterState.isSolar && meterTypes.contains("PV")) {
                netusageDivider.root.showView()
                swNetUsage.showView()
            } else {
                weatherDivider.root.setGone()
                swNetUsage.setGone()
            }
            // The weather overlay is offered only for hourly and daily periods, and only when the
            // state allows it.
            if (filterState.isWeatherOverlay && (periodCode == "H" || periodCode == "D")) {
                swWeather.showView()
                weatherDivider.root.showView()
            } else {
                swWeather.setGone()
                weatherDivider.root.setGone()
            }
            // Utility type four shows the currency unit whenever isCurrency is set; other
            // utilities also hide it when the selection's unit is "D" or "MI".
            if (SharedUser.isUtilityTypeFour()) {
                if (filterState.isCurrency)
                    rbUsageUnitType1.showView()
                else
                    rbUsageUnitType1.setGone()
            } else {
                if (filterState.isCurrency &&
                    (filterState.filterSelection.unit != "D" &&
                            filterState.filterSelection.unit != "MI")
                )
                    rbUsageUnitType1.showView()
                else
                    rbUsageUnitType1.setGone()
            }
            if (filterState.isKwhOrCcf) rbUsageUnitType2.showView() else rbUsageUnitType2.setGone()
            if (filterState.isGallon) rbUsageUnitType3.showView() else rbUsageUnitType3.setGone()
            // These checks must come before the period section below, which reads segmentGroup's
            // checked id to decide whether type five hides the day, hour and minute buttons.
            rbUsageUnitType1.setChecked(unit == "D")
            rbUsageUnitType2.setChecked(unit == "K" || unit == "W" || unit == "C")
            rbUsageUnitType3.setChecked(unit == "G")
            rbUsageUnitType2.text = when (periodType) {
                3 -> AppUtils.getResourceText(R.string.ML_DASHBOARD_Anchor_CCF).uppercase(
                    Locale.getDefault()
                )

                2 -> AppUtils.getResourceText(R.string.ML_DASHBOARD_Anchor_HCF)
                5 -> "W"

                else -> if (SharedUser.isUtilityTypeFive() || SharedUser.isUtilityTypeSix()) instance?.unitLabel
                else AppUtils.getResourceText(R.string.ML_DASHBOARD_Anchor_KWH)
            }
            rbUsageUnitType3.text = CommonHelper.getString(R.string.ML_Gallon)
            rbUsageUnitType1.text = CommonHelper.getCurrencyFormatName()
            // Each applyFilter call replaces both listeners with new ones bound to the current
            // filterState and periodType.
            segmentGroup.setOnCheckedChangeListener(UsageRadioListener(binding, filterState, this@UsageFilterSheet))
            rgDuration.setOnCheckedChangeListener(UsageTypeListener(date, binding, filterState, periodType))

            if (filterState.isMonthly) rbMonth.showView() else rbMonth.setGone()
            if (filterState.isDaily) {
                // With utility type five and the currency unit checked, the day button is hidden
                // even when daily data exists; the hour and minute blocks below follow the same
                // rule.
                if (SharedUser.isUtilityTypeFive() && segmentGroup.getCheckedRadioButtonId() == R.id.rbUsageUnitType1) {
                    rbDay.setGone()
                } else {
                    rbDay.showView()
                }
            } else {
                rbDay.setGone()
            }
            if (filterState.isHourly) {
                if (SharedUser.isUtilityTypeFive() && segmentGroup.getCheckedRadioButtonId() == R.id.rbUsageUnitType1) {
                    rbHour.setGone()
                } else {
                    rbHour.showView()
                }
            } else {
                rbHour.setGone()
            }
            if (filterState.is15Minute) {
                if (SharedUser.isUtilityTypeFive() && segmentGroup.getCheckedRadioButtonId() == R.id.rbUsageUnitType1) {
                    rbMinute.setGone()
                } else {
                    rbMinute.showView()
                }
            } else {
                rbMinute.setGone()
            }
            if (filterState.isSeasonal) rbSeasonal.showView() else rbSeasonal.setGone()
            if (filterState.isBiMonthly) rbBiMonthly.showView() else rbBiMonthly.setGone()
            // The "select period" heading appears when at least one period option is allowed.
            if (filterState.isMonthly || filterState.isDaily || filterState.isHourly
                || filterState.isSeasonal || filterState.is15Minute || filterState.isBiMonthly
            ) selectPeriodTv.showView() else selectPeriodTv.setGone()

            rbMonth.setChecked(periodCode == "M")
            rbDay.setChecked(periodCode == "D")
            rbHour.setChecked(periodCode == "H")
            rbMinute.setChecked(periodCode == "MI")
            rbSeasonal.setChecked(periodCode == "S")
            rbBiMonthly.setChecked(periodCode == "B")

            // More than one meter gives the "select meter" label; one or none gives the
            // meter-number label.
            val selectMeter =
                if (filterState.meterDataList.size > 1) CommonHelper.getString(
                    R.string.ML_Common_SelectMeter
                ) else CommonHelper.getString(R.string.ML_MeterNumber)
            // Without singleMeter the prompt text appears; if every meter is filtered, the first
            // meter's title is shown; with 2 of 3 meters titled A and B, the text becomes "A, B";
            // otherwise singleMeter's title is used.
            val metersText = if (singleMeter != null) {
                if (multiSelect && filterState.meterDataFiltered.size == filterState.meterDataList.size)
                    filterState.meterDataList.first().title + " "
                else if (multiSelect && !filterState.meterDataFiltered.isEmpty())
                    selectedMeters.joinToString(", ") { it.title }
                else singleMeter!!.title + " "
            } else CommonHelper.getString(R.string.ML_Common_SelectMeter)
            txtSelectedMeter.setText(metersText)
            lblSelectMeter.setText(selectMeter)

            // The arrow appears only when there is more than one meter to choose from.
            if (filterState.meterDataList.size > 1) {
                icRightArrow.showView()
            } else {
                icRightArrow.setGone()
            }
            // Utility types five and six always use the 30-minute text; otherwise periodType 4 or
            // 5 uses the 5-minute text and every other value uses the generic minute text.
            rbMinute.text = if (SharedUser.isUtilityTypeFive() || SharedUser.isUtilityTypeSix())
                CommonHelper.getString(R.string.ML_Usage_Btn_30min) else {
                when (periodType) {
                    4, 5 -> CommonHelper.getString(R.string.ML_5_min)
                    else -> CommonHelper.getString(R.string.Usage_Minute)
                }
            }
            // Monthly, bi-monthly and seasonal periods hide both date pickers, other periods show
            // only the calendar, and the month picker ends up hidden in every case.
            when (periodCode) {
                "M", "B", "S" -> {
                    monthPicker.setGone()
                    calendarView.setGone()
                }

                else -> {
                    monthPicker.setGone()
                    calendarView.showView()
                }
            }
            // Only utility type four touches the inverter rows: they show for daily or monthly
            // periods, or for minute data when periodType is 5; other utilities leave them
            // unchanged.
            if (SharedUser.isUtilityTypeFour()) {
                when {
                    periodCode == "D" || periodCode == "M" -> {
                        rlInverterPlantLayout.showView()
                        llInverterPlant.root.showView()
                    }

                    periodCode == "MI" && periodType == 5 -> {
                        rlInverterPlantLayout.showView()
                        llInverterPlant.root.showView()
                    }

                    else -> {
                        rlInverterPlantLayout.setGone()
                        llInverterPlant.root.setGone()
                    }
                }
            }
            monthPicker.setMonthRangeWithGap(28)
        }
    }

    companion object {
        /**
         * applyFilter reads this for the unit label; if it is null, that label is set to null.
         */
        var instance: UsageFilterSheet? = null

        /**
         * Returns without changes when filterState is null, or in single mode when singleMeter is
         * null; both branches recompute options and then call applyFilter with the same arguments.
         */
        fun updateSelectionState(ref: UsageFilterSheet) {
            if (ref.multiSelect) {
                val filterState = ref.filterState ?: return
                // The second argument to setMeterType is true only when no selected meter is
                // non-AMI; for example, [AMI, non-AMI] gives false, and an empty list gives true.
                val meter = ref.selectedMeters.firstOrNull { !it.isAMI }

                filterState.setMeterType(ref.periodType, meter == null, true)
                ref.applyFilter(
                    ref.periodType,
                    filterState.filterSelection.rateCode,
                    filterState,
                    ref.selectedDate,
                    filterState.filterSelection.isDaily,
                    filterState.filterSelection.unit
                )
            } else {
                val meter = ref.singleMeter ?: return
                val filterState = ref.filterState ?: return

                // In single mode the meter's own isAMI flag decides the meter type.
                filterState.setMeterType(ref.periodType, meter.isAMI, true)
                ref.applyFilter(
                    ref.periodType,
                    filterState.filterSelection.rateCode,
                    filterState,
                    ref.selectedDate,
                    filterState.filterSelection.isDaily,
                    filterState.filterSelection.unit
                )
            }
        }
    }
}
