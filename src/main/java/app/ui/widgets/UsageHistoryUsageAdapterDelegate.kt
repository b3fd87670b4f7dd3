/*
 * Binds a card in a RecyclerView list that builds sample weather days and passes them on for
 * charting. Every holder from this delegate shares one lazily created module; bindViews overwrites
 * its view fields with the bound cell's views. On each bind, up to 21 days are parsed from
 * generated JSON and the progress bar is shown. A WeatherBundle is then created with those days
 * and a WeatherChartBinder2, which receives the module and the cell, and start() is called on it.
 * The module also supplies a formatter and an accessor for the chart.
 */
package app.ui.widgets

import app.adapter.AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util2.WeatherBundle
import com.github.mikephil.charting.charts.CombinedChart
import com.pelnelio.scm.application.widget.SegmentedGroup
import app.usage2.BarComparator
import app.usage2.BarDataGroups
import app.usage2.BitmapHolder
import app.usage2.ChartEntry
import app.usage2.ValueEntry as TestBarData
import app.usage2.WeatherDay as WeatherData
import app.charts.scm.ChartEntryGroup as SCMGraphData
import app.util2.start
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import app.charts.scm.ScmValueFormatter
import com.pelnelio.tatapower.R
import org.json.JSONObject
import java.security.SecureRandom

class UsageHistoryUsageAdapterDelegate(var host: Host) : AdapterDelegate<MutableList<Any>>() {

    /**
     * A single module per delegate instance, handed to every holder this delegate creates.
     */
    private val moduleProvider = lazy { MyAdapterDelegateModule() }

    override fun isForViewType(items: MutableList<Any>, position: Int): Boolean {
        val item = items[position]
        return item is MyAdapterDelegateModule.ModuleData;
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val moduleInstance = moduleProvider.value
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.usage_history_usage_cell, parent, false)
        val moduleInstance2 = moduleProvider.value
        return UsageViewHolder(view, moduleInstance2 );
    }

    /**
     * Ignores payloads. The shared module is repointed at this cell first, because the chart
     * binder created below is given that module.
     */
    override fun onBindViewHolder(items: MutableList<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val vHolder = holder as UsageViewHolder
        // The casts assume this delegate created the holder and accepted the position; a mismatch
        // throws ClassCastException.
        val dataModel = items[position] as MyAdapterDelegateModule.ModuleData
        val module = vHolder.module
        val itemView = vHolder.itemView
        module.bindViews(itemView)

        // Sample weather entries for the chart
        val myWeatherDays: MutableList<WeatherData> = ArrayList()
        // The range 0..20 is inclusive, giving 21 attempts. Weatherdate embeds i unpadded as its
        // middle field, so i=0 yields a zero in that field.
        for (i in 0..20) {
            try {
                val joWeatherDay = JSONObject()
                joWeatherDay.put("Weatherdate", "04/$i/2020")
                joWeatherDay.put(
                    "Icon_url",
                    module.weatherIconUrls[SecureRandom().nextInt(module.weatherIconUrls.size - 1)]
                )
                // SecureRandom().nextInt(30) yields a whole number from 0 to 29.
                joWeatherDay.put("High_fahrenheit", SecureRandom().nextInt(30))
                // Any exception from put or parseWeather is swallowed and that day is dropped, so
                // the list can hold fewer than 21 days.
                val weatherDay = WeatherData.parser.parseWeather(joWeatherDay)
                myWeatherDays.add(weatherDay)
            } catch (e: Exception) {

            }
        }

        // Made visible before the bundle is started.
        module.progressBar?.visibility = View.VISIBLE

        val weatherCallBackHolder = WeatherBundle(myWeatherDays, WeatherChartBinder2(module, itemView))
        weatherCallBackHolder.start()
    }

    interface Host

    class UsageViewHolder(itemView: View?, val module: MyAdapterDelegateModule) : BaseViewHolder(itemView)


    /**
     * The shared per-delegate state: view references rewritten on every bind, plus the icon pool
     * and the accessor.
     */
    class MyAdapterDelegateModule : AbstractObservable() {

        var itemView: View? = null
        var chart: CombinedChart? = null
        var legendLayout: LinearLayout? = null
        var timeIntervalView: View? = null
        var controlsView: View? = null
        var segmentGroup: SegmentedGroup? = null
        var progressBar: ProgressBar? = null

        /**
         * With a null itemView, the safe calls leave every field null instead of throwing.
         */
        fun bindViews(itemView: View?) {
            this.itemView = itemView
            this.chart = itemView?.findViewById(R.id.chartCompare)
            this.legendLayout = itemView?.findViewById(R.id.layLegends)
            this.timeIntervalView = itemView?.findViewById(R.id.layTimeInterval)
            itemView?.findViewById<TextView>(R.id.txtSelectedTimeInterval)
            itemView?.findViewById<View>(R.id.icTimeIntervalDownArrow)
            controlsView = itemView?.findViewById(R.id.btnControls)
            segmentGroup = itemView?.findViewById(R.id.segmentGroup)
            itemView?.findViewById<View>(R.id.layYearView)
            itemView?.findViewById<View>(R.id.btnYearRight)
            itemView?.findViewById<View>(R.id.btnYearLeft)
            itemView?.findViewById<TextView>(R.id.tvSelectedYear)
            this.progressBar = itemView?.findViewById(R.id.progressBar)
        }


        /**
         * The pool of icon URLs that the bind samples at random for each sample day.
         */
        val weatherIconUrls = arrayListOf(
            "https://cdn.example/weatherdata/images/34.png",
            "https://cdn.example/weatherdata/images/35.png",
            "https://cdn.example/weatherdata/images/36.png",
            "https://cdn.example/weatherdata/images/37.png",
            "https://cdn.example/weatherdata/images/38.png",
            "https://cdn.example/weatherdata/images/39.png",
            "https://cdn.example/weatherdata/images/40.png",
            "https://cdn.example/weatherdata/images/30.png",
            "https://cdn.example/weatherdata/images/31.png"
        )

        val accessor = UsageEntryAccessor()

        /**
         * Labels bars and points with the high temperature followed by ℉, for example 23 becomes
         * 23℉. The entry's data must be a ChartEntryGroup whose icon is a WeatherData; otherwise,
         * or when the entry is null, the cast throws.
         */
        class UsageChartFormatter(
            var weatherData: List<BitmapHolder>?,
            var dataSet: BarDataGroups?
        ) : ScmValueFormatter() {
            override fun getBarLabel(entry: BarEntry?): String {
                return StringBuilder().append(((entry?.data as SCMGraphData).icon as WeatherData).highTemperature)
                    .append('℉').toString()
            }

            override fun getSecondaryFormattedValue(index: Int, axis: AxisBase?): String {
                return super.getSecondaryFormattedValue(index, axis)
            }

            override fun getPointLabel(entry: Entry?): String {
                return StringBuilder().append(((entry?.data as SCMGraphData).icon as WeatherData).highTemperature)
                    .append('℉').toString()
            }

            // The axis label for group i is the unit of that group's first bar. This needs dataSet
            // set, i within barGroups, a non-empty group and a non-null unit, otherwise it throws.
            override fun formatIndex(i: Int): String {
                val group = dataSet!!.barGroups[i]
                val dataEntry = group.bars[0] as TestBarData
                val unit = dataEntry.unit!!
                return unit
            }
        }

        /**
         * Groups by unit rather than by label, unlike the net-usage accessor, so entries sharing a
         * unit string fall into one bar group. The colour comes from index and the height from
         * value.
         */
        class UsageEntryAccessor : BarComparator() {
            override fun getLabel(o1: ChartEntry): String {
                return (o1 as TestBarData).unit!!
            }

            override fun getBarValue(entry: ChartEntry): Float {
                return entry.value
            }

            override fun getColor(entry: ChartEntry): Int {
                return (entry as TestBarData).index
            }
        }

        /**
         * Marks list items for this delegate; bind never reads its data string.
         */
        data class ModuleData(var data: String = "") : AdapterItem
    }
}
