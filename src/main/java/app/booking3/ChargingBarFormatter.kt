package app.booking3

import app.charts.scm.ScmValueFormatter
import app.usage2.BarDataGroups
import app.util2.AppUtils

/**
 * Bar labels are expected in "start-end" form. Axis text is split on the first hyphen.
 */
class ChargingBarFormatter(private var chartData: BarDataGroups?) : ScmValueFormatter() {
    override fun formatLowValue(entry: g5.c_2): String {
        // Values are formatted to 3 decimal places.
        return AppUtils.formatDecimalString(AppUtils.trimToEmpty(entry.q.toString()), 3)
    }

    override fun formatHighValue(
        value: Float,
        entry: g5.c_2
    ): String {
        return AppUtils.formatDecimalString(AppUtils.trimToEmpty(entry.y.toString()), 3)
    }

    override fun getEndLabel(index: Int, axis: f5.a_2): String {
        if (chartData != null && index < chartData!!.barGroups.size && chartData!!.barGroups[index].entries[0] is ChargingBarData) {
            // Returns the part after the hyphen, trimmed. For example, "10:00 - 11:00" gives
            // "11:00".
            return (chartData!!.barGroups[index].entries[0] as ChargingBarData).label.split("-")[1].trim()
        }
        return ""
    }

    override fun formatIndex(index: Int): String {
        if (chartData != null && index < chartData!!.barGroups.size && chartData!!.barGroups[index].entries[0] is ChargingBarData) {
            // Returns the part before the hyphen, untrimmed, followed by " -". For example, "10:00
            // - 11:00" gives "10:00  -".
            return (chartData!!.barGroups[index].entries[0] as ChargingBarData).label.split("-")[0] + " -"
        }
        return ""
    }
}
