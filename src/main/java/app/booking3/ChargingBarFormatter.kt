/*
 * Formats the labels of a bar chart. Each bar's value is shown as a decimal string with the
 * precision argument 3. The axis labels come from the first bar of each group, but only when that
 * bar is a UsageEntry.
 */
package app.booking3

import app.charts.scm.ScmValueFormatter
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.BarEntry
import app.usage2.BarDataGroups
import app.util2.AppUtils

class ChargingBarFormatter(private var chartData: BarDataGroups?) : ScmValueFormatter() {
    override fun getBarLabel(entry: BarEntry): String {
        return AppUtils.formatDecimalString(AppUtils.trimToEmpty(entry.y.toString()), 3)
    }

    override fun getBarStackedLabel(
        value: Float,
        entry: BarEntry
    ): String {
        return AppUtils.formatDecimalString(AppUtils.trimToEmpty(entry.y.toString()), 3)
    }

    override fun getSecondaryFormattedValue(index: Int, axis: AxisBase): String {
        // Returns "" when there is no data, when the index is past the last group, or when the
        // first bar is not a UsageEntry. For a label such as "10:00-11:00", this returns "11:00".
        if (chartData != null && index < chartData!!.barGroups.size && chartData!!.barGroups[index].bars[0] is UsageEntry) {
            return (chartData!!.barGroups[index].bars[0] as UsageEntry).label.split("-")[1].trim()
        }
        return ""
    }

    override fun formatIndex(index: Int): String {
        // Takes the text before the first hyphen and adds " -". For example, "10:00-11:00" becomes
        // "10:00 -".
        if (chartData != null && index < chartData!!.barGroups.size && chartData!!.barGroups[index].bars[0] is UsageEntry) {
            return (chartData!!.barGroups[index].bars[0] as UsageEntry).label.split("-")[0] + " -"
        }
        return ""
    }
}
