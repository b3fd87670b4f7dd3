package app.usage6

import app.filter.UsageFilterSheet
import app.usage2.UsageFilterState

/**
 * Hands the filter sheet's result, possibly null, to the chart fragment.
 */
class UsageResultListener(private val fragment: UsageChartFragment2) :
    UsageFilterSheet.FilterListener {
    override fun onUsageResult(filterState: UsageFilterState?) {
        fragment.showUsageData(filterState)
    }
}
