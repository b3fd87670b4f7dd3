/*
 * Fills the chart marker popup for a highlighted bar. It takes the consumed amount and the label
 * from the group's usage entries, places the currency symbol before or after the amount, and
 * writes both into the marker's views. The card background uses the theme's button colour.
 */
package app.evcharging

import android.annotation.SuppressLint
import android.graphics.Color
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.booking3.UsageEntry
import android.support.v4.media.SCMGraphMarkerView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import app.charts.scm.ChartEntryGroup
import app.currency.CurrencySymbols
import app.util2.ThemeUtils
import com.pelnelio.tatapower.R
import java.math.BigDecimal

/**
 * currencySymbol is compared with the rupee sign to decide which side of the amount it goes on.
 */
class ChargingBarMarkerView(val currencySymbol: String) : SCMGraphMarkerView() {
    @SuppressLint("SetTextI18n")

    override fun refreshContent(scmGraphData: ChartEntryGroup, entry: Entry?, highlight: Highlight?, view: MarkerView) {
        // Both stay empty when no entry matches, so the marker then shows only the symbol and a
        // blank label.
        var tvCardValue = ""
        var tvYearValue: String? = ""
        // The highlight entries are only used when there are no source entries
        if (scmGraphData.sourceEntries != null) {
            scmGraphData.sourceEntries?.forEach {
                if (it is UsageEntry) {
                    // The label always comes from the first entry of the list, not from the entry
                    // being looked at. It is set only when some entry is a UsageEntry.
                    tvYearValue = (scmGraphData.sourceEntries!![0] as UsageEntry).label
                    if (it.status.contains("Consumed", true)) {
                        // Each entry whose status contains "Consumed", ignoring case, overwrites
                        // the amount, so the last such entry wins. The absolute value is rounded
                        // to two places, e.g. -4.5 becomes "4.50".
                        tvCardValue = Math.abs(it.value).toString().takeIf { s -> s.toDoubleOrNull() != null }?.let { "%.2f".format(java.math.BigDecimal(it)) } ?: kotlin.math.abs(it.value).toString()
                    }
                }
            }
        } else {
            scmGraphData.highlightEntries?.forEach {
                if (it is UsageEntry) {
                    tvYearValue = (scmGraphData.highlightEntries!![0] as UsageEntry).label
                    if (it.status.contains("Consumed", true)) {
                        // Same rule for highlight entries but with three places, e.g. -4.5 becomes
                        // "4.500".
                        tvCardValue = Math.abs(it.value).toString().takeIf { s -> s.toDoubleOrNull() != null }?.let { "%.3f".format(java.math.BigDecimal(it)) } ?: kotlin.math.abs(it.value).toString()
                    }
                }
            }
        }
        // The symbol goes first only when it equals the rupee sign, which is the CurrencySymbols
        // symbol if that contains ₹ and plain "₹" otherwise. That gives "₹ 4.50"; any other symbol
        // follows the amount, as in "4.50" then the symbol.
        val formattedNumber = if (currencySymbol == if (CurrencySymbols.getCurrencySymbol().contains("₹", false)) CurrencySymbols.getCurrencySymbol()!! else "₹") "$currencySymbol $tvCardValue" else "$tvCardValue $currencySymbol"

        view.findViewById<TextView>(R.id.tvbarValue).text = formattedNumber
        view.findViewById<TextView>(R.id.tvMonth).text = tvYearValue
        view.findViewById<TextView>(R.id.tvMonth)?.setTextSize(10f)
        view.findViewById<TextView>(R.id.tvbarValue)?.setTextSize(10f)
        view.findViewById<CardView>(R.id.cvMarkerView).setCardBackgroundColor(Color.parseColor(ThemeUtils.instance.buttonColor))
    }
}
