/*
 * Holds the views of a usage summary card and formats its comparison chart's labels. The view
 * holder looks up its views once, when it is constructed. ChartValueFormatter reads the bar list
 * in a BarDataBuilder and chooses between currency text and plain whole numbers, depending on
 * whether unitType equals "INR".
 */
package app.weldalia

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.components.AxisBase as ChartAxis
import com.github.mikephil.charting.data.BarEntry as ChartEntry
import app.charts.scm.ScmValueFormatter
import app.currency.CurrencyFormatter
import app.usage2.BarDataBuilder
import app.usage2.ValueEntry
import com.github.mikephil.charting.charts.CombinedChart
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.widget.IconTextView
import com.pelnelio.tatapower.R

class UsageViewHolder(view: View): RecyclerView.ViewHolder(view) {
    companion object{
        /**
         * This is the view type value an adapter can use to pick this holder.
         */
        const val VIEW_TYPE=0
    }
    val unitsText = view.findViewById<TextView>(R.id.tvConsumptionUnits)
    val comparisonChart = view.findViewById<CombinedChart>(R.id.comparisionChart)
    val noComparisonText = view.findViewById<TextView>(R.id.tvNoComparisionData)
    val percentIcon = view.findViewById<IconTextView>(R.id.itvPercent)
    val percentageChangeText = view.findViewById<TextView>(R.id.tvPercentageChange)
    val viewUsageText = view.findViewById<TextView>(R.id.tvViewUsage)
    val yearDetailsLayout = view.findViewById<LinearLayout>(R.id.llYearDetails)
    val dividerView = view.findViewById<View>(R.id.lineDividerPercentDesc)
    val percentDescLayout = view.findViewById<LinearLayout>(R.id.llPercentDesc)

    class ChartValueFormatter(
        private val chartData: BarDataBuilder,
        private val unitType: String
    ) : ScmValueFormatter() {

        // For "INR", the bar value goes through CurrencyFormatter. Otherwise it is truncated
        // toward zero, so 12.9 shows as "12".
        override fun getBarLabel(entry: ChartEntry): String = if (unitType == "INR")
            CurrencyFormatter.format(entry.y)
        else
            entry.y.toInt().toString()

        override fun getSecondaryFormattedValue(index: Int, axis: ChartAxis): String {
            // A bar that is not a ValueEntry gets an empty secondary label. The index must lie
            // within chartData.bars, or the lookup throws.
            val label = (chartData.bars[index] as? ValueEntry)?.unit ?: ""
            GlobalAccess.instance!!
            return label
        }

        override fun formatIndex(index: Int): String {
            // A ValueEntry's value is converted to a float and then truncated to an int, so 42.9
            // with unitType "kWh" becomes "42 kWh". Currency values are not truncated.
            val label = if (chartData.bars[index] is ValueEntry) {
                if (unitType == "INR")
                    CurrencyFormatter.format((chartData.bars[index] as ValueEntry).value.toFloat())
                else
                    "${(chartData.bars[index] as ValueEntry).value.toFloat().toInt()} $unitType"
            } else {
                // Bars without a ValueEntry show zero, written in the same style as real values.
                if (unitType == "INR")
                    CurrencyFormatter.format(0.0)
                else
                    "0"
            }
            GlobalAccess.instance!!
            return label
        }

    }
}
