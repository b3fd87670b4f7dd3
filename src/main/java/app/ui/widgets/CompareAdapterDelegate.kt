/*
 * Supplies a list-adapter delegate that claims ModuleData items, inflates a comparison cell for
 * them and fills its chart asynchronously. Every holder from createViewHolder gets the same module
 * instance from a lazy provider, so the cells share view references, a value selector and a marker
 * renderer. bind sets the title and builds sample weather records from JSON. It then shows the
 * progress bar and launches a WeatherBundle on a main-thread coroutine; the bundle's
 * WeatherChartBinder later draws the chart. The nested selector, marker renderer and label
 * formatter turn chart entries into group labels, colours, marker text and axis labels for the
 * charting library.
 */
package app.ui.widgets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ListAdapterDelegate as AdapterDelegate
import android.support.v4.media.AbstractObservable as AdapterDelegateModule
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import android.support.v4.media.SCMGraphMarkerView as ChartMarkerRenderer
import app.charts.scm.ChartEntryGroup as SCMGraphData
import app.charts.scm.ScmValueFormatter
import app.usage2.BarComparator
import app.usage2.BarDataGroups
import app.usage2.BitmapHolder
import app.usage2.ChartEntry
import app.usage2.ValueEntry as TestBarData
import app.usage2.WeatherDay as WeatherData
import app.util2.WeatherBundle
import app.util2.execute
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.BaseEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.pelnelio.tatapower.R
import java.math.BigDecimal
import java.security.SecureRandom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class CompareAdapterDelegate(var listener: ModuleContract) : AdapterDelegate() {

    interface ModuleContract

    /**
     * Kotlin's lazy builds the module on the first read of value and returns that same instance
     * afterwards, so every CellHolder points at one module.
     */
    val moduleProvider = lazy { MyAdapterDelegateModule() }

    /**
     * Inflates compare_cell without attaching it to parent, as RecyclerView expects, and pairs it
     * with the shared module.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val module = moduleProvider.value
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.compare_cell, parent, false)
        return CellHolder(view, module)
    }

    /**
     * Only ModuleData items select this delegate; items of other types at pos are left to other
     * delegates.
     */
    override fun isForViewType(items: List<*>, pos: Int): Boolean {
        return items[pos] is ModuleData
    }

    /**
     * The shared module's view fields are rebound to this holder's itemView first, because another
     * cell's bind may have pointed them elsewhere.
     */
    override fun bind(items: List<*>, pos: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        holder as CellHolder
        val item = items[pos] as ModuleData
        val mod = holder.module
        mod.bindViews(holder.itemView)
        mod.titleView?.text = item.data

        // Sample weather entries shown alongside the comparison chart
        val weatherData = mutableListOf<WeatherData>()
        // Builds 21 sample entries for i from 0 to 20. Each entry gets a random icon index from 0
        // up to size minus two, so 0 to 7 for the nine URLs, and a random high temperature from 0
        // to 29.
        for (i in 0..20) {
            try {
                val jsonObject = JSONObject()
                jsonObject.put("Weatherdate", "04/$i/2020")
                jsonObject.put("Icon_url", mod.iconUrls[SecureRandom().nextInt(mod.iconUrls.size - 1)])
                jsonObject.put("High_fahrenheit", SecureRandom().nextInt(30))

                // Any exception while building or parsing an entry drops only that entry, so the
                // list can end up shorter than 21.
                weatherData.add(WeatherData.parser.parseWeather(jsonObject))
            } catch (e: Exception) {
            }
        }

        // WeatherChartBinder sets this back to GONE in onItemsLoaded.
        mod.progressBar?.visibility = View.VISIBLE
        val bundle = WeatherBundle(weatherData, WeatherChartBinder(mod, holder.itemView))

        // Each bind creates a new main-dispatcher scope, and execute is handed the same scope that
        // launches it.
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            bundle.execute(scope)
        }
    }

    /**
     * The module passed here is the shared instance from moduleProvider.
     */
    class CellHolder(view: View, val module: MyAdapterDelegateModule) : BaseViewHolder(view)

    data class ModuleData(var data: String) : AdapterItem

    /**
     * Caches the views found in a cell, together with the selector and marker renderer that the
     * chart code reads.
     */
    class MyAdapterDelegateModule : AdapterDelegateModule() {
        var view: View? = null
        var chart: CombinedChart? = null
        var legendLayout: LinearLayout? = null
        var controlsView: View? = null
        var titleView: TextView? = null
        var progressBar: ProgressBar? = null
        /**
         * bind picks icon URLs from this list at random for the sample weather entries.
         */
        val iconUrls = arrayListOf(
            "https://weather-images.example/weatherdata/images/34.png",
            "https://weather-images.example/weatherdata/images/35.png",
            "https://weather-images.example/weatherdata/images/36.png",
            "https://weather-images.example/weatherdata/images/37.png",
            "https://weather-images.example/weatherdata/images/38.png",
            "https://weather-images.example/weatherdata/images/39.png",
            "https://weather-images.example/weatherdata/images/40.png",
            "https://weather-images.example/weatherdata/images/30.png",
            "https://weather-images.example/weatherdata/images/31.png"
        )

        /**
         * A null view clears every cached field, and a view that lacks one of these IDs leaves
         * only that field null.
         */
        fun bindViews(view: View?) {
            this.view = view
            chart = view?.findViewById(R.id.chartCompare)
            legendLayout = view?.findViewById(R.id.layLegends)
            controlsView = view?.findViewById(R.id.btnControls)
            titleView = view?.findViewById(R.id.txtCompareTitle)
            progressBar = view?.findViewById(R.id.progressBar)
        }

        val valueSelector = ValueSelector()
        val markerRenderer = MarkerRenderer()

        /**
         * getLabel and getColor cast the entry to TestBarData, so any other ChartEntry type throws
         * ClassCastException, and a null label throws through !!.
         */
        class ValueSelector : BarComparator() {
            override fun getLabel(p: ChartEntry): String {
                return (p as TestBarData).label!!
            }

            override fun getBarValue(p: ChartEntry): Float {
                return p.value
            }

            // WeatherChartBinder stores a resolved colour int in index, so that value is returned
            // as the bar colour.
            override fun getColor(p: ChartEntry): Int {
                return (p as TestBarData).index
            }
        }

        class MarkerRenderer : ChartMarkerRenderer() {
            override fun refreshContent(
                scmGraphData: SCMGraphData,
                highlightedEntry: Entry?,
                highlight: Highlight?,
                view: MarkerView
            ) {
                // When sourceEntries is null, nothing is written and the marker keeps its previous
                // text.
                scmGraphData.sourceEntries?.let { sourceEntries ->
                    var currentTemp = ""
                    var lastYearTemp = ""
                    sourceEntries.forEach { entry ->
                        if (entry is TestBarData) {
                            // The match ignores case, and when several entries share a label the
                            // last one wins. For example, value 12.3456 becomes "12.3456", parses
                            // as a number and is formatted as "12.35".
                            if (entry.label.equals("Generated", true)) {
                                currentTemp = entry.value.toString()
                                var isNumber = false
                                try {
                                    currentTemp.toDouble()
                                    isNumber = true
                                } catch (e: NumberFormatException) {
                                }
                                if (isNumber) {
                                    currentTemp = "%.2f".format(BigDecimal(currentTemp))
                                }
                            } else if (entry.label.equals("Consumed", true)) {
                                lastYearTemp = entry.value.toString()
                                var isNumber = false
                                try {
                                    lastYearTemp.toDouble()
                                    isNumber = true
                                } catch (e: NumberFormatException) {
                                }
                                if (isNumber) {
                                    lastYearTemp = "%.2f".format(BigDecimal(lastYearTemp))
                                }
                            }
                        }
                    }
                    // A label that none of the entries carry leaves its text empty after the
                    // colon.
                    var tString = "Generated: $currentTemp\nConsumed: $lastYearTemp"

                    // A non-null icon is cast to WeatherData, and its high temperature is appended
                    // in Fahrenheit.
                    if (scmGraphData.icon != null) {
                        tString = "$tString \nTemperature:  ${(scmGraphData.icon as WeatherData).highTemperature}℉"
                    }
                    view.findViewById<TextView>(R.id.tvContent).text = tString
                }
            }
        }

    }

    /**
     * Bar labels come from the WeatherData icon on each bar's group, and axis labels come from the
     * bars of the first group.
     */
    class ChartLabelFormatter(
        var data: List<BitmapHolder>,
        var chartData: BarDataGroups?
    ) : ScmValueFormatter() {
        override fun getBarLabel(value: BarEntry): String {
            return "${((value.data as SCMGraphData).icon as WeatherData).highTemperature}℉"
        }

        /**
         * Index i selects the i-th bar of group 0. An i past that group's bar count throws, and a
         * null chartData or unit throws through !!. With WeatherChartBinder's data, group 0 holds
         * the twelve Generated bars, so i = 0 returns the first Generated bar's unit.
         */
        override fun formatIndex(i: Int): String {
            return (chartData!!.barGroups[0].bars[i] as TestBarData).unit!!
        }
    }
}
