package app.usage6

import app.base2.BasePickerFragment
import app.usage2.CompareFilterState
import app.usage2.UsageFilterState

/**
 * Base of the usage chart screens (usage, compare, disaggregation): the service type shown, the
 * usage and compare filters chosen, the unit label of the chart and the localized labels.
 */
abstract class UsageChartFragment : BasePickerFragment() {

    companion object {
        /**
         * The chart type a screen starts with; UsageChartFragment2.chartType defaults to it.
         */
        const val DEFAULT_CHART_TYPE = 0
    }

    /** The service shown: 1 electric, 2 water, 3 gas, 4 and 5 solar. */
    @JvmField
    var serviceType: Int = 1

    /**
     * lateinit, so reading it before a subclass sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var usageFilterData: UsageFilterState

    /**
     * Same rule: it must be set before it is read.
     */
    lateinit var compareFilterData: CompareFilterState

    /** The localized label of a string resource. */
    fun getLabel(resId: Int): String = getMlString(resId)

    /** The unit the chart's values are given in (kWh, CCF, gallons...). */
    open fun getUnitLabel(): String = ""

    /** The default service address changed: the screen loads its data again. */
    override fun onDefaultAddressChanged() {
        onRefresh()
    }
}
