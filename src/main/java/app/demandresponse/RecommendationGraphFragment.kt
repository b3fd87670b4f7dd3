/*
 * Shows one month-by-month bar chart that compares the user's power or gas consumption with two
 * neighbour series, taken from a NeighbourhoodReport passed in the fragment arguments.
 * onViewCreated reads the report, writes the period header and checks whether any value is
 * non-zero; if none is, it shows a no-data text instead of the chart. On the chart path, every
 * month gives three ConsumptionValue entries whose rank field holds the bar colour; barAccessor
 * groups them by sublabel, and GroupedBarChartDataBuilder and JBarChartHolder turn the groups into
 * the chart. GraphMarkerView fills the tap marker from a group's entries, and buildDescription
 * rebuilds the same series to produce the chart's accessibility text. Views are looked up through
 * findViewCached, whose cache is emptied when the view is destroyed.
 */
package app.demandresponse

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.support.v4.media.SCMGraphMarkerView
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.base2.BasePickerFragment
import app.base2.ToolbarViews
import app.charts.scm.GroupedBarChartDataBuilder
import app.charts.scm.ChartEntryGroup
import app.charts.scm.GraphMarker
import app.charts.scm.ScmValueFormatter
import app.drawable.DrawableBuilder
import app.billing.model.ConsumptionValue
import app.billing.model.NeighbourhoodReport
import app.metrics.codec.ResourceUtils
import app.metrics.codec.UiHelpers
import app.model2.AppUtils
import app.ui2.FontCache
import app.usage2.BarComparator
import app.usage2.BarDataBuilder
import app.usage2.BarDataGroups
import app.usage2.ChartEntry
import app.util2.DateUtils
import app.util2.JBarChartHolder
import app.util2.formatDecimalString
import app.util2.hide
import app.util2.show
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.tatapower.R
import java.util.Locale

class RecommendationGraphFragment : BasePickerFragment() {
    /**
     * Set from the "data" argument in onViewCreated; buildDescription reads it with non-null
     * assertions, so it must be set before that call.
     */
    var data: NeighbourhoodReport? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast is non-nullable, so a missing "data" argument throws here rather than leaving
        // the field null.
        data = arguments?.getSerializable("data") as NeighbourhoodReport
        // The details list is newest first, so the last entry gives the start of the period and
        // the first entry gives the end. modValue is 1-based, so one is subtracted before
        // formatting. For example, modValue "3" is passed as 2. An empty list gives 0 for both,
        // on the no-data path below, which hides the date.
        findViewCached<SCMTextView>(R.id.textDate)!!.text = "${getMlString(R.string.ML_Period)}: From ${
            DateUtils.instance.formatMonthAndYear(
                data?.yourConsumedDetails?.lastOrNull()?.yodValue?.toInt() ?: 0,
                data?.yourConsumedDetails?.lastOrNull()?.modValue?.let { it.toInt() - 1 } ?: 0
            )
        } To ${
            DateUtils.instance.formatMonthAndYear(
                data?.yourConsumedDetails?.firstOrNull()?.yodValue?.toInt() ?: 0,
                data?.yourConsumedDetails?.firstOrNull()?.modValue?.let { it.toInt() - 1 } ?: 0
            )
        }"

        // Both isPowerMode and the local copy default to true when the "isPower" argument is
        // absent. The marker reads the field later, and the code below uses the local copy.
        isPowerMode = arguments?.getBoolean("isPower") ?: true
        val isPower = arguments?.getBoolean("isPower") ?: true
        // Becomes true as soon as one entry's selected value string is not exactly "0". An empty
        // or null details list leaves it false. The comparison is on text, so a value such as
        // "0.0" counts as non-zero.
        var isAllZeroValue = false
        data?.yourConsumedDetails?.forEach {
            if ((if (isPower) it.powerConsumed else it.gasConsumed) != "0") {
                isAllZeroValue = true
                return@forEach
            }
        }
        // Both halves of the condition come down to the flag being false, so the no-data text is
        // shown only when no value differs from "0".
        if (isPower && !isAllZeroValue || (!isPower && !isAllZeroValue)) {
            findViewCached<SCMTextView>(R.id.textDate)?.hide()
            findViewCached<CombinedChart>(R.id.chart)?.hide()
            findViewCached<SCMTextView>(R.id.tvNoData)?.show()
        } else {
            findViewCached<SCMTextView>(R.id.textDate)?.show()
            findViewCached<CombinedChart>(R.id.chart)?.show()
            findViewCached<SCMTextView>(R.id.tvNoData)?.hide()
            val consumptionValues = ArrayList<ChartEntry>()
            // This path is reached only when the flag above is true, which needs at least one
            // entry, so the non-null assertions on the next line hold here.
            if (data?.yourConsumedDetails?.isEmpty() != true) {
                val yourDetails = data!!.yourConsumedDetails!!
                for (index in 0 until yourDetails.size) {
                    // the details lists are read from the last entry to the first
                    val position = yourDetails.size - 1 - index
                    val current = yourDetails[position]
                    // Each month adds three entries in a fixed order: the user, then
                    // neighboursConsumedDetails, then allNeighboursConsumedDetails.
                    // GraphMarkerView relies on that order when it reads indexes 0, 1 and 2. Both
                    // neighbour lists are indexed by the same position, so they must be at least
                    // as long as the user's list.
                    val ourData = ConsumptionValue(
                        current,
                        if (isPower) current.powerConsumed else current.gasConsumed,
                        DateUtils.instance.formatMonthName(current.yodValue.toInt(), current.modValue.toInt().dec()),
                        current.type,
                        DateUtils.instance.formatMonthAndShortYear(
                            current.yodValue.toInt(),
                            current.modValue.toInt().dec()
                        ),
                        isPower
                    )
                    // rank holds a colour int, not a position, and barAccessor.getColor returns it
                    // as the bar colour.
                    ourData.rank = ContextCompat.getColor(GlobalAccess.context, R.color.attachmentColor)
                    val neighbour = data!!.neighboursConsumedDetails!![position]
                    val neighbourData = ConsumptionValue(
                        neighbour,
                        if (isPower) current.powerConsumed else current.gasConsumed,
                        DateUtils.instance.formatMonthName(current.yodValue.toInt(), current.modValue.toInt().dec()),
                        neighbour.type,
                        DateUtils.instance.formatMonthAndShortYear(current.yodValue.toInt(), current.modValue.toInt().dec()),
                        isPower
                    )
                    neighbourData.rank = ContextCompat.getColor(GlobalAccess.context, R.color.icon_color_green)
                    val otherNeighbour = data!!.allNeighboursConsumedDetails!![position]
                    val otherNeighbourData = ConsumptionValue(
                        otherNeighbour,
                        if (isPower) current.powerConsumed else current.gasConsumed,
                        DateUtils.instance.formatMonthName(current.yodValue.toInt(), current.modValue.toInt().dec()),
                        otherNeighbour.type,
                        DateUtils.instance.formatMonthAndShortYear(current.yodValue.toInt(), current.modValue.toInt().dec()),
                        isPower
                    )
                    // The third colour comes from the theme attribute endIconFontResColor. It is
                    // used only when that attribute resolves to a colour integer; otherwise the
                    // bar is white.
                    val chartContext = findViewCached<CombinedChart>(R.id.chart)!!.context
                    val typedValue = TypedValue()
                    chartContext.theme.resolveAttribute(R.attr.endIconFontResColor, typedValue, true)
                    otherNeighbourData.rank =
                        if (typedValue.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) typedValue.data else Color.WHITE
                    consumptionValues.add(ourData)
                    consumptionValues.add(neighbourData)
                    consumptionValues.add(otherNeighbourData)
                }
            }
            val barData = BarData()
            // The HashMap does not keep insertion order, so the labels list records the order in
            // which keys are first seen, and that order fixes the order of the groups.
            val dataBuilder: MutableMap<String, BarDataBuilder> = HashMap(consumptionValues.size)
            val labels = ArrayList<String>(consumptionValues.size)
            val modelData = BarDataGroups(ArrayList<BarDataBuilder>(consumptionValues.size), null)
            // Entries with the same sublabel go into one BarDataBuilder, in the order they were
            // added. For example, if a month's three entries share a sublabel, that month becomes
            // one group of three bars, and months follow each other from oldest to newest.
            consumptionValues.forEach { consumptionValue ->
                val meterKey = barAccessor.getLabel(consumptionValue)
                val d = dataBuilder[meterKey] ?: BarDataBuilder(ArrayList<ChartEntry>(), null)
                if (!labels.contains(meterKey)) {
                    labels.add(meterKey)
                }
                d.addBar(consumptionValue)
                dataBuilder[meterKey] = d
            }
            labels.forEach { label ->
                modelData.barGroups.add(dataBuilder[label]!!)
            }
            // barRender uses its own UnitAxisFormatter instance for bar values. A second instance
            // is created for the axes further down.
            val barRender = GroupedBarChartDataBuilder(modelData, barAccessor)
            barRender.valueFormatter = UnitAxisFormatter(modelData, isPower)
            barRender.drawValues = false
            barRender.axisDependency = YAxis.AxisDependency.RIGHT
            barRender.configureGroupSpacing(0.3f, 0.1f, 0.6f)
            barRender.buildGroupedBarData(barData)
            val combinedData = CombinedData()
            combinedData.setData(barData)
            val axisFormatter = UnitAxisFormatter(modelData, isPower)
            // In MPAndroidChart, setExtraOffsets takes left, top, right and bottom, so this adds
            // only 10 units of extra space below the chart.
            findViewCached<CombinedChart>(R.id.chart)!!.setExtraOffsets(0.0f, 0.0f, 0.0f, 10.0f)
            if (findViewCached<CombinedChart>(R.id.chart) != null) {
                val chart = findViewCached<CombinedChart>(R.id.chart)!!
                val chartHolder = JBarChartHolder(chart)
                chartHolder.configureXAxis(true, false)
                chartHolder.configureLeftAxis(true, true, false)
                chartHolder.configureRightAxis(true, true)
                chartHolder.chartData = combinedData
                // The same formatter object serves the left axis and the x axis. Its enabled flag
                // is switched off after it is assigned to the left axis and before it is assigned
                // to the x axis.
                chartHolder.leftAxisFormatter = axisFormatter
                axisFormatter.enabled = false
                chartHolder.xAxisFormatter = axisFormatter
                // The marker uses the efficiency_recommendation_marker layout and is filled by
                // GraphMarkerView when a group is selected.
                chartHolder.markerView = GraphMarker(
                    findViewCached<CombinedChart>(R.id.chart)!!.context,
                    R.layout.efficiency_recommendation_marker,
                    findViewCached<CombinedChart>(R.id.chart)!!,
                    GraphMarkerView()
                )
                chartHolder.xAxisTextColor = ResourceUtils.getThemeColor(
                    findViewCached<CombinedChart>(R.id.chart)!!.context,
                    R.attr.scmTextColorTertiary
                )
                chartHolder.xAxisTypeface = FontCache.instance.loadTypeface(findViewCached<CombinedChart>(R.id.chart)!!.context)
                chartHolder.yAxisTextColor = ResourceUtils.getThemeColor(
                    findViewCached<CombinedChart>(R.id.chart)!!.context,
                    R.attr.scmTextColorTertiary
                )
                chartHolder.yAxisTypeface = FontCache.instance.loadTypeface(findViewCached<CombinedChart>(R.id.chart)!!.context)
                chartHolder.legendTextColor = ResourceUtils.getThemeColor(
                    findViewCached<CombinedChart>(R.id.chart)!!.context,
                    R.attr.scmTilTextColor
                )
                chartHolder.legendTypeface = FontCache.instance.getRegularTypeface()
                chartHolder.xAxisSpacing = 3.0f
                chartHolder.yAxisSpacing = 3.0f
                chartHolder.xAxisTextSize = 12.0f
                chartHolder.legendTextSize = 12.0f
                chartHolder.barWidthScale = 1.11f
                chartHolder.animationDuration = 1500
                chartHolder.animationEasing = Easing.EaseInOutQuad
                // draw is called only after every axis, legend, marker and animation setting above
                // has been assigned.
                chartHolder.draw()
            }
        }
        // This runs on both the chart and no-data paths. An empty details list gives the header
        // alone.
        findViewCached<CombinedChart>(R.id.chart)!!.contentDescription = buildDescription(
            arguments?.getBoolean("isPower") ?: true
        )
    }

    /**
     * Returns the header text followed by one sentence per month, from the oldest month to the
     * newest, for the chart's content description. For each month it reads the user's value, then
     * the two neighbour values at the same position. With an empty details list, the loops add
     * nothing and only the header is returned.
     */
    fun buildDescription(isPower: Boolean): String {
        val yourDetails = data!!.yourConsumedDetails!!
        val list = ArrayList<Any>(yourDetails.size)
        val listConsumedDetails = ArrayList<Any>(yourDetails.size)
        val neighbourData = ArrayList<Any>(yourDetails.size)
        for (index in 0 until yourDetails.size) {
            val position = yourDetails.size - 1 - index
            val s = yourDetails[position]
            // The value string picked from the user's entry is passed as the value of all three
            // entries for that month.
            val value = if (isPower) s.powerConsumed else s.gasConsumed
            val ourData = ConsumptionValue(
                s,
                value,
                DateUtils.instance.formatMonthName(s.yodValue.toInt(), s.modValue.toInt().dec()),
                s.type,
                DateUtils.instance.formatMonthAndShortYear(s.yodValue.toInt(), s.modValue.toInt().dec()),
                isPower
            ).apply {
                rank = ContextCompat.getColor(GlobalAccess.context, R.color.attachmentColor)
            }

            val neighbour = data!!.neighboursConsumedDetails!![position]
            val efficientData = ConsumptionValue(
                neighbour,
                value,
                DateUtils.instance.formatMonthName(s.yodValue.toInt(), s.modValue.toInt().dec()),
                neighbour.type,
                DateUtils.instance.formatMonthAndShortYear(s.yodValue.toInt(), s.modValue.toInt().dec()),
                isPower
            ).apply {
                rank = ContextCompat.getColor(GlobalAccess.context, R.color.icon_color_green)
            }

            val otherNeighbour = data!!.allNeighboursConsumedDetails!![position]
            val inefficientData = ConsumptionValue(
                otherNeighbour,
                value,
                DateUtils.instance.formatMonthName(s.yodValue.toInt(), s.modValue.toInt().dec()),
                otherNeighbour.type,
                DateUtils.instance.formatMonthAndShortYear(s.yodValue.toInt(), s.modValue.toInt().dec()),
                isPower
            )
            val chartContext = findViewCached<CombinedChart>(R.id.chart)!!.context
            val typedValue = TypedValue()
            chartContext.theme.resolveAttribute(R.attr.endIconFontResColor, typedValue, true)
            // Same theme lookup as in onViewCreated. The colour does not affect the text; it only
            // keeps the three entries built the same way as the chart entries.
            inefficientData.rank =
                if (typedValue.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) typedValue.data else Color.WHITE
            list.add(ourData)
            listConsumedDetails.add(efficientData)
            neighbourData.add(inefficientData)
        }
        // The header is joined to the body with no separator, so any spacing has to come from the
        // localised string.
        val header = getMlString(R.string.ML_Values_on_graph_are)
        val description = StringBuilder()
        if (isPower) {
            // Every month appends "<extra> <value> by You. <value> <efficient label> <value>
            // <inefficient label> ." with the values read from each entry's valueData. For
            // example, extra "Jan" and values 120, 90 and 150 give "Jan 120 by You. 90 <efficient
            // label> 150 <inefficient label> .". Sentences follow one another with no separator.
            for (index in 0 until list.size) {
                val you = list[index] as ConsumptionValue
                val efficient = listConsumedDetails[index] as ConsumptionValue
                val inefficient = neighbourData[index] as ConsumptionValue
                description.append(you.extra)
                description.append(" ")
                description.append("${you.valueData.powerConsumed} by You.")
                description.append(" ")
                description.append("${efficient.valueData.powerConsumed} ${getMlString(R.string.ML_Efficient_Neignour)}")
                description.append(" ")
                description.append(
                    "${inefficient.valueData.powerConsumed} ${getMlString(R.string.ML_Budget_My_Lbl_Ineffecient_Neighbors)} "
                )
                description.append(".")
            }
        } else {
            // Same layout as the power branch, but it reads gasConsumed from each entry's
            // valueData.
            for (index in 0 until list.size) {
                val you = list[index] as ConsumptionValue
                val efficient = listConsumedDetails[index] as ConsumptionValue
                val inefficient = neighbourData[index] as ConsumptionValue
                description.append(you.extra)
                description.append(" ")
                description.append("${you.valueData.gasConsumed} by You.")
                description.append(" ")
                description.append("${efficient.valueData.gasConsumed} ${getMlString(R.string.ML_Efficient_Neignour)}")
                description.append(" ")
                description.append(
                    "${inefficient.valueData.gasConsumed} ${getMlString(R.string.ML_Budget_My_Lbl_Ineffecient_Neighbors)} "
                )
                description.append(".")
            }
        }
        return header + description
    }

    /**
     * An inner class, so it can read isPowerMode and call requireActivity on the fragment that
     * holds it; it must only run while the fragment is attached.
     */
    inner class GraphMarkerView : SCMGraphMarkerView() {
        @SuppressLint("SetTextI18n")
        override fun refreshContent(
            scmGraphData: ChartEntryGroup,
            entry: Entry?,
            highlight: Highlight?,
            view: MarkerView
        ) {
            // If the group has no entries, the marker is left unchanged. Otherwise, monthText ends
            // up as the extra of the last ConsumptionValue in the group.
            val entries = scmGraphData.entries ?: return
            var monthText: String? = ""
            entries.forEach { item ->
                if (item is ConsumptionValue) {
                    monthText = if (isPowerMode) item.extra else item.extra
                }
            }
            view.findViewById<TextView>(R.id.tvMonth).text = monthText
            if (scmGraphData.entries != null) {
                // The three colour swatches repeat the bar colours: attachmentColor for the user,
                // icon_color_green for efficient neighbours, and the theme colour (or white) for
                // the rest. Each one is drawn with shape set to 1.
                val youView = view.findViewById<View>(R.id.viewYouColor)
                val youColor = ContextCompat.getColor(GlobalAccess.context, R.color.attachmentColor)
                val youBuilder = DrawableBuilder()
                youBuilder.config.solidColor = youColor
                youBuilder.config.shape = 1
                youView.background = youBuilder.build()

                val efficientView = view.findViewById<View>(R.id.viewEfficientColor)
                val efficientColor = ContextCompat.getColor(GlobalAccess.context, R.color.icon_color_green)
                val efficientBuilder = DrawableBuilder()
                efficientBuilder.config.solidColor = efficientColor
                efficientBuilder.config.shape = 1
                efficientView.background = efficientBuilder.build()

                val inefficientView = view.findViewById<View>(R.id.viewInefficientColor)
                val activity = requireActivity()
                val typedValue = TypedValue()
                activity.theme.resolveAttribute(R.attr.endIconFontResColor, typedValue, true)
                val inefficientColor =
                    if (typedValue.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) typedValue.data else Color.WHITE
                val inefficientBuilder = DrawableBuilder()
                inefficientBuilder.config.solidColor = inefficientColor
                inefficientBuilder.config.shape = 1
                inefficientView.background = inefficientBuilder.build()

                // Indexes 0, 1 and 2 follow the order in which onViewCreated adds entries to each
                // group (user, neighbours, all neighbours), so a group needs at least three
                // entries. Each value is formatted with formatDecimalString(2).
                val you = scmGraphData.entries!![0].value.toString().formatDecimalString(2)
                val inefficient = scmGraphData.entries!![2].value.toString().formatDecimalString(2)
                val efficient = scmGraphData.entries!![1].value.toString().formatDecimalString(2)
                // The unit is the kWh resource text in power mode and the CCF resource text,
                // uppercased in the default locale, in gas mode.
                val unit = if (isPowerMode) {
                    AppUtils.getResourceText(R.string.ML_DASHBOARD_Anchor_KWH)
                } else {
                    AppUtils.getResourceText(R.string.ML_DASHBOARD_Anchor_CCF).uppercase(Locale.getDefault())
                }
                view.findViewById<TextView>(R.id.tvYou).text = "$you $unit"
                view.findViewById<TextView>(R.id.tvInefficient).text = "$inefficient $unit"
                view.findViewById<TextView>(R.id.tvEfficient).text = "$efficient $unit"
            }
        }
    }

    /**
     * Defaults to true and is overwritten from the "isPower" argument in onViewCreated before the
     * chart and its marker are built.
     */
    var isPowerMode = true

    /**
     * Formats the chart's axis labels. It reads the bar groups built in onViewCreated and the same
     * isPower flag.
     */
    class UnitAxisFormatter(
        val groups: BarDataGroups,
        val isPower: Boolean
    ) : ScmValueFormatter() {
        /**
         * Prints the raw float and then the unit, for example 12.5 becomes "12.5 " followed by the
         * kWh text in power mode. The unit is looked up again on every call.
         */
        override fun formatLeftAxisValue(value: Float, axis: AxisBase?): String {
            val unit = if (isPower) AppUtils.getResourceText(R.string.ML_DASHBOARD_Anchor_KWH) else
                AppUtils.getResourceText(R.string.ML_DASHBOARD_Anchor_CCF).uppercase(Locale.getDefault())
            return "$value $unit"
        }

        /**
         * Reads the bar at the given index inside the first group only and returns its extra. The
         * index must be smaller than that group's bar count; a non-ConsumptionValue bar fails the
         * cast.
         */
        override fun formatIndex(index: Int): String {
            return (groups.barGroups[0]
                .bars[index] as ConsumptionValue)
                .extra
                .toString()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.recommendation_graph, container, false)
    }
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Looks the view up only on a cache miss and caches only non-null results. A call made before
     * the view exists returns null and caches nothing, so a later call can still find the view.
     */
    fun <T : View> findViewCached(viewId: Int): T? {
        var cached = viewCache[viewId]
        if (cached == null) {
            cached = view?.findViewById(viewId)
            if (cached != null) {
                viewCache[viewId] = cached
            }
        }
        @Suppress("UNCHECKED_CAST")
        return cached as T?
    }

    /**
     * Emptying the cache forces the next findViewCached call to look the view up again.
     */
    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * The cache is cleared when the view is destroyed, so views from the old hierarchy are not
     * returned once a new view is created.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }
    /**
     * Links the chart builders to ConsumptionValue. The colour comes from rank, the grouping label
     * from sublabel, and the bar height from the entry's value. A null sublabel throws in
     * getLabel.
     */
    val barAccessor = object : BarComparator() {
        override fun getColor(first: ChartEntry) = (first as ConsumptionValue).rank
        override fun getLabel(entry: ChartEntry) = (entry as ConsumptionValue).sublabel!!
        override fun getBarValue(entry: ChartEntry) = entry.value
    }

    /**
     * Reset and refresh do nothing, and a null header config is returned to the base picker
     * fragment.
     */
    override fun onReset() { }
    override fun onRefresh() { }
    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig? = null
}
