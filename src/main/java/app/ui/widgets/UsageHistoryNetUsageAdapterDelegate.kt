/*
 * Renders a card in a RecyclerView list that shows a grouped bar chart of monthly generated versus
 * consumed values, with a two-row legend beneath it. Every view holder this delegate creates
 * shares one lazily created module, and each bind rewrites that module's view references to point
 * at the cell being bound. The data path runs from 24 random sample entries, to groups keyed by
 * the accessor's label in first-seen order, to a GroupedBarChartDataBuilder that fills a BarData.
 * That BarData is wrapped in CombinedData and handed to ChartConfigurator, which applies axis,
 * marker and animation settings to the cell's CombinedChart.
 */
package app.ui.widgets

import app.adapter.AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import android.app.Activity
import android.support.v4.media.SCMGraphMarkerView
import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.util2.ChartConfigurator
import com.github.mikephil.charting.charts.CombinedChart
import com.pelnelio.scm.application.GlobalAccess
import app.usage2.BarComparator
import app.usage2.BarDataBuilder
import app.usage2.BarDataGroups
import app.usage2.ChartEntry
import app.usage2.ValueEntry as TestBarData
import app.charts.scm.GraphMarker
import app.charts.scm.GroupedBarChartDataBuilder
import app.charts.scm.ChartEntryGroup as SCMGraphData
import app.drawable.DrawableBuilder
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import app.charts.scm.ScmValueFormatter
import com.pelnelio.tatapower.R
import java.text.DateFormatSymbols

class UsageHistoryNetUsageAdapterDelegate(var host: Host) : AdapterDelegate<MutableList<Any>>() {

    /**
     * One module per delegate instance, created on first use; every holder from onCreateViewHolder
     * gets this same object, so its view fields always describe whichever cell was bound most
     * recently.
     */
    private val moduleProvider = lazy { MyAdapterDelegateModule() }

    /**
     * Returns false for any item that is not ModuleData, so only those positions reach this
     * delegate's bind.
     */
    override fun isForViewType(items: MutableList<Any>, position: Int): Boolean {
        val item = items[position]
        return item is MyAdapterDelegateModule.ModuleData
    }

    /**
     * Inflates with attachToRoot false so the RecyclerView can attach the cell itself, then pairs
     * the view with the shared module.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val moduleInstance = moduleProvider.value
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.usage_history_net_usage_cell, parent, false)
        val moduleInstance2 = moduleProvider.value
        return NetUsageViewHolder(view, moduleInstance2)
    }

    /**
     * Rebuilds everything on each bind and never consults payloads. It repoints the shared module
     * at this cell's views, generates and groups sample data, configures the chart, then
     * re-creates the legend.
     */
    override fun onBindViewHolder(items: MutableList<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // Both casts assume this delegate created the holder and accepted the position; any other
        // type throws ClassCastException.
        val vHolder = holder as NetUsageViewHolder
        val dataModel = items[position] as MyAdapterDelegateModule.ModuleData
        val module = vHolder.module
        val view = vHolder.itemView
        module.itemView = view
        module.chart = view?.findViewById<CombinedChart>(R.id.chartCompare)
        module.legendLayout = view?.findViewById<LinearLayout>(R.id.layLegends)
        module.controlsView = view?.findViewById<View>(R.id.btnControls)
        view?.findViewById<TextView>(R.id.txtNetUsage)
        view?.findViewById<View>(R.id.layYearView)
        view?.findViewById<View>(R.id.btnYearRight)
        view?.findViewById<View>(R.id.btnYearLeft)
        view?.findViewById<TextView>(R.id.tvSelectedYear)

        // A no-op listener still makes the view clickable, but a tap has no effect.
        module.controlsView?.setOnClickListener { }

        // Clears the previous bind's legend rows, so a recycled cell does not accumulate
        // duplicates of the two rows added at the end.
        module.legendLayout?.removeAllViews()

        val dataList = ArrayList<ChartEntry>(36)

        // Sample values per month: the first twelve are generated, the next twelve consumed
        var index = 0
        // Produces 24 entries with values in [0, 80) and month = index % 12, so both halves cover
        // the twelve short month names of the default locale. For example, index 13 gives month 1,
        // the second short name, in the consumed half.
        while (index < 24) {
            val value = Math.random() * 80
            val month = index % 12
            val unitLabel = DateFormatSymbols().shortMonths[month]
            val entry = TestBarData(value, "", unitLabel)
            dataList.add(entry)
            // The first twelve entries are labelled Generated with tier_3_color, and the rest
            // Consumed with huc_color. The resolved colour int is stored in index, which
            // NetUsageEntryAccessor.getColor reads back.
            if (index < 12) {
                entry.label = "Generated"
                entry.index = ContextCompat.getColor(GlobalAccess.getAppContext(), R.color.tier_3_color)

            } else {
                entry.label = "Consumed"
                entry.index = ContextCompat.getColor(GlobalAccess.getAppContext(), R.color.huc_color)
            }
            index++
        }

        // Groups entries by the accessor's label. unitMap holds one builder per label and
        // unitOrder keeps first-seen order, so the sample data yields two groups of twelve bars,
        // Generated first and then Consumed.
        val unitMap = HashMap<String, BarDataBuilder>(dataList.size)
        val unitOrder = ArrayList<String>(dataList.size)
        val groupedData2 = ArrayList<BarDataBuilder>(dataList.size)
        val dataGroups = BarDataGroups(groupedData2, null)
        for (data in dataList) {
            var i = module.accessor.getLabel(data)
            var entryList = unitMap[i]
            // A builder is created only the first time a label is seen; later entries with that
            // label are appended to the same builder.
            if (entryList == null) {
                val mList = ArrayList<ChartEntry>()
                entryList = BarDataBuilder(mList, null)
            }
            if (!unitOrder.contains(i)) {
                unitOrder.add(i)
            }
            entryList.addBar(data)
            unitMap[i] = entryList
        }
        // Walks labels in insertion order rather than HashMap order, so group order is stable. The
        // !! holds because every label in unitOrder was stored in unitMap by the loop above.
        val u = unitOrder.iterator()
        while (u.hasNext()) {
            val l = unitMap[u.next()]!!
            dataGroups.barGroups.add(l)
        }

        val chartView = BarData()
        // The builder is given module.accessor, whose overrides supply each entry's label, colour
        // and bar value.
        val groupedData = GroupedBarChartDataBuilder(dataGroups, module.accessor)
        groupedData.valueFormatter = ScmValueFormatter()
        groupedData.showShadow = true
        groupedData.axisDependency = YAxis.AxisDependency.RIGHT
        groupedData.configureGroupSpacing(0.3f, 0.1f, 0.6f)
        // Fills the empty chartView in place; CombinedData then wraps it, because the target view
        // is a CombinedChart.
        groupedData.buildGroupedBarData(chartView)
        val legend = CombinedData()
        legend.setData(chartView)
        // The !! throws if the cell layout has no chartCompare view.
        val graphBehavior = ChartConfigurator(module.chart!!)
        graphBehavior.setLeftAxisOptions(false, true)
        graphBehavior.setAxisVisibility(true, false, true)
        graphBehavior.setData(legend)
        graphBehavior.setXAxisLabelColor(ContextCompat.getColor(GlobalAccess.getAppContext(), R.color.md_grey_500))
        // The x-axis formatter receives the same CombinedData that is set as the chart's data.
        graphBehavior.setXAxisValueFormatter(ScmValueFormatter(legend))
        graphBehavior.rightAxisValueFormatter = ScmValueFormatter()
        graphBehavior.lineSpacing = 1.2f
        graphBehavior.yMaximum = 6f
        graphBehavior.yMinimum = 6f
        // The marker uses the bound cell's context and the module's renderer, whose refreshContent
        // override has an empty body.
        graphBehavior.marker = GraphMarker(
            module.itemView?.context,
            R.layout.layout_markerview,
            module.chart,
            module.renderer
        )
        graphBehavior.axisLabelCount = 4
        graphBehavior.setAnimationDuration(1500).setAnimationEasing(Easing.EaseInQuad)
        graphBehavior.build()

        // Legend rows come out as Consumed then Generated. Labels and colour resources are paired
        // by the same index, so the two arrays must stay aligned.
        val legendLabels = arrayOf("Consumed", "Generated")
        val colors = arrayOf(
            R.color.huc_color,
            R.color.tier_3_color
        )
        index = 0
        while (index < 2) {
            val colorIndex: Int = index % 2
            val legendColor = colors[colorIndex]
            val legendLabel = legendLabels[colorIndex]
            // Requires the cell's context to be an Activity, otherwise the cast throws. Inflating
            // with a null parent gives the row no layout params from legendLayout.
            val legendView = (module.itemView?.context as Activity).layoutInflater.inflate(
                R.layout.cell_item_usage_history_legend,
                null
            )
            val legendTextView = legendView.findViewById<TextView>(R.id.tvLegendText)
            legendTextView.text = legendLabel
            val legendColorView = legendView.findViewById<View>(R.id.tvLegendColor)
            val colorValue = ContextCompat.getColor(GlobalAccess.getAppContext(), legendColor)
            val drawableBuilder = DrawableBuilder()
            val drawableProperties = drawableBuilder.params
            drawableProperties.solidColor = colorValue
            drawableProperties.shape = 1
            // Each swatch gets its own freshly built drawable; for example, index 0 paints
            // huc_color beside the Consumed text.
            legendColorView.background = drawableBuilder.build()
            module.legendLayout?.addView(legendView)
            index++
        }
    }

    /**
     * Declares no members; it only types the host value passed to the constructor.
     */
    interface Host

    /**
     * Carries the shared module so onBindViewHolder can reach it from the holder.
     */
    class NetUsageViewHolder(itemView: View?, val module: MyAdapterDelegateModule) : BaseViewHolder(itemView)

    /**
     * Holds the fixed renderer and accessor plus view references that are overwritten on every
     * bind.
     */
    class MyAdapterDelegateModule : AbstractObservable() {
        val renderer = NetUsageChartRenderer()
        val accessor = NetUsageEntryAccessor()

        var itemView: View? = null
        var chart: CombinedChart? = null
        var legendLayout: LinearLayout? = null
        var controlsView: View? = null

        /**
         * Marks list items for this delegate; bind never reads its data string.
         */
        data class ModuleData(var data: String = "") : AdapterItem

        class NetUsageChartRenderer : SCMGraphMarkerView() {
            override fun refreshContent(scmGraphData: SCMGraphData, entry: Entry?, highlight: Highlight?, view: MarkerView) {
            }
        }

        /**
         * Tells the grouped-bar builder how to read a TestBarData: colour from index, group key
         * from label and height from value. The casts throw for other ChartEntry types, and
         * getLabel's !! throws when label is null.
         */
        class NetUsageEntryAccessor : BarComparator() {
            override fun getColor(entry: ChartEntry): Int {
                val nResult = (entry as TestBarData).index
                return nResult
            }

            override fun getLabel(o1: ChartEntry): String {
                val strResult: String = (o1 as TestBarData).label!!
                return strResult
            }

            override fun getBarValue(entry: ChartEntry): Float {
                val fResult = entry.value
                return fResult
            }

        }

    }
}
