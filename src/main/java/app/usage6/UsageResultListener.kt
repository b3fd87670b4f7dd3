package app.usage6

import app.filter.UsageFilterSheet
import app.usage2.UsageFilterState

/**
 * Hands the filter sheet's result to the chart fragment.
 */
class UsageResultListener(private val fragment: UsageChartFragment2) :
    UsageFilterSheet.FilterListener {
    override fun onFilterChanged(filterState: UsageFilterState) {
        fragment.showUsageData(filterState)
    }
}
