/*
 * Supports usage bar charts: UsageChartDataProvider maps each kind of chart entry to its label,
 * value and color, and UsageMarkerView fills the popup for a highlighted bar. The marker scans the
 * group's consumed entries, takes the date from them and the absolute amount from the entry named
 * Consumed1, and formats the amount to three decimals for the kWh label or two otherwise. It then
 * places the unit before or after the amount and tints the card with the theme color.
 */
package app.usage3

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.charging.ConsumedChartEntry
import app.charging.FilterHolder
import app.charging.PrimaryChartEntry
import app.charging.ChartEntry as SecondaryChartEntry
import app.charging.UsageSummary2
import app.charts.scm.ChartEntryGroup
import app.drawable.DrawableBuilder
import app.usage2.BarComparator
import app.usage2.ChartEntry
import app.util2.ThemeUtils
import app.util2.hasValue
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.chooser.OptionItem
import com.pelnelio.tatapower.R
import java.math.BigDecimal
import app.currency.CurrencySymbols
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import app.model2.LabelUtils as Labels
import com.github.mikephil.charting.components.MarkerView

abstract class UsageChartFragment: UsageBaseFragment(){

    companion object{
        private const val DEFAULT_INDEX = 0
    }

    /**
     * lateinit: reading it before a subclass assigns it throws.
     */
    lateinit var usageUnit: OptionItem
    var usageData: FilterHolder? = null
    val dataProvider = UsageChartDataProvider()

    class UsageChartDataProvider: BarComparator() {
        // An entry type that is not handled gets an empty label.
        override fun getLabel(o1: ChartEntry) = when(o1){
            is ConsumedChartEntry -> o1.primaryLabel
            is PrimaryChartEntry -> o1.name
            is SecondaryChartEntry -> o1.name
            else -> ""
        }

        override fun getBarValue(entry: ChartEntry) = entry.getValue()

        // Consumed bars use a fixed color, other known types use their data's usageColor, and
        // unknown types use the solar bar resource; Color.parseColor throws
        // IllegalArgumentException on a malformed usageColor.
        override fun getColor(entry: ChartEntry) = when(entry){
            is ConsumedChartEntry -> Color.parseColor("#295FCC")
            is PrimaryChartEntry -> Color.parseColor(entry.data.usageColor)
            is SecondaryChartEntry -> Color.parseColor(entry.source.usageColor)
            else -> ContextCompat.getColor(GlobalAccess.getAppContext(), R.color.solar_bar_color)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class UsageMarkerView(private val unit: String, private val barData: UsageSummary2?
    ) : android.support.v4.media.SCMGraphMarkerView() {

        @SuppressLint("SetTextI18n")
        override fun refreshContent(
            scmGraphData: ChartEntryGroup,
            entry: Entry?,
            highlight: Highlight?,
            view: MarkerView
        ) {
            // The fill color is set only when days are present and the first day is non-null for
            // them; otherwise the color swatch is left unchanged.
            val fillColor = if (barData?.days?.let { it.firstOrNull() } != null) "#295FCC" else null

            var amount = ""
            var date = ""
            // sourceEntries is used whenever it is non-null, even if it is empty; highlightEntries
            // is read only when sourceEntries is null.
            val sourceEntries = scmGraphData.sourceEntries
            if (sourceEntries != null) {
                // Each consumed entry overwrites date, and each Consumed1 entry overwrites amount,
                // so the last match in the list wins.
                for (point in sourceEntries) {
                    if (point is ConsumedChartEntry) {
                        // The date label is taken from the matched consumed entry.
                        date = point.primaryLabel
                        if (point.name.equals("Consumed1", ignoreCase = true)) {
                            amount = Math.abs(point.getValue()).toString()
                            val decimals = if (unit == Labels.getLabel(R.string.ML_DASHBOARD_Anchor_KWH)) 3 else 2
                            var isNumeric = false
                            try {
                                amount.toDouble()
                                isNumeric = true
                            } catch (e: NumberFormatException) {
                                // not a number, the raw value is shown
                            }
                            if (isNumeric) {
                                // The BigDecimal goes through %f, which rounds half up: a value of
                                // −1.23456 becomes "1.23456" and then "1.235" with the kWh label,
                                // or "1.23" with any other unit.
                                amount = String.format("%.${decimals}f", BigDecimal(amount))
                            }
                        }
                    }
                }
            } else {
                val highlightEntries = scmGraphData.highlightEntries
                if (highlightEntries != null) {
                    for (point in highlightEntries) {
                        if (point is ConsumedChartEntry) {
                            date = point.primaryLabel
                            if (point.name.equals("Consumed1", ignoreCase = true)) {
                                // Same steps as for sourceEntries: the date comes from any
                                // consumed entry, and the amount only from one named Consumed1,
                                // made positive and rounded.
                                amount = Math.abs(point.getValue()).toString()
                                val decimals = if (unit == Labels.getLabel(R.string.ML_DASHBOARD_Anchor_KWH)) 3 else 2
                                var isNumeric = false
                                try {
                                    amount.toDouble()
                                    isNumeric = true
                                } catch (e: NumberFormatException) {
                                    // not a number, the raw value is shown
                                }
                                if (isNumeric) {
                                    amount = String.format("%.${decimals}f", BigDecimal(amount))
                                }
                            }
                        }
                    }
                }
            }
            val currencySymbol = CurrencySymbols.getCurrencySymbol()
            var rupeeSymbol = "\u20b9"
            // rupeeSymbol keeps its initial value either way, because it is only replaced by an
            // equal string.
            if (currencySymbol.equals("\u20b9", ignoreCase = false)) {
                rupeeSymbol = CurrencySymbols.getCurrencySymbol()!!
            }
            view.findViewById<TextView>(R.id.tvbarValue)
                .setText(if (unit == rupeeSymbol) unit + " " + amount else "$amount $unit")
            view.findViewById<TextView>(R.id.tvMonth).setText(date)
            if (fillColor.hasValue()) {
                val barColorView = view.findViewById<View>(R.id.viewBarColor)
                val barColor = Color.parseColor(fillColor!!)
                val drawableBuilder = DrawableBuilder()
                drawableBuilder.config.fillColor = barColor
                // The swatch background is rebuilt for each refresh, with shape 1 passed to
                // DrawableBuilder.
                drawableBuilder.config.shape = 1
                barColorView.setBackground(drawableBuilder.build())
            }
            // The card color is parsed from the theme on every refresh, so a theme change shows on
            // the next highlighted bar.
            view.findViewById<CardView>(R.id.cvMarkerView).setCardBackgroundColor(Color.parseColor(ThemeUtils.instance.getThemeColor()))
        }
    }

}
