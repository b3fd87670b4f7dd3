/*
 * Draws two grouped bar charts that compare home and public charging costs, along with their
 * legends, a header title and a styled period-filter bottom sheet. onViewCreated sets a default
 * "T" filter and fills two in-memory sample lists. It then calls renderCompareCharts for the
 * primary chart and builds the secondary chart inline. Both charts pass their bars through
 * groupDataSet, which buckets them by the label that dataProvider returns.
 * GroupedBarChartDataBuilder turns those buckets into chart data, and ChartConfigurator applies
 * it. Picking a period in the sheet calls onPeriodSelected, which replaces compareFilterData and
 * redraws only the primary chart.
 */
package app.usage3

import app.metrics.codec.ResourceUtils
import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.currency.CurrencySymbols
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import app.evcharging.ConstantFloatFunction
import app.evcharging.RectFloatProvider
import com.pelnelio.tatapower.R
import app.ui2.FontCache
import app.drawable.DrawableBuilder
import app.charging.ChartEntry
import app.charging.EVCompareChargeChartData
import app.charging.EVCompareChartData
import app.charging.EVCompareDataSet
import app.charging.FilterHolder
import app.charging.PrimaryChartEntry
import app.usage2.BarComparator
import app.usage2.BarDataBuilder
import app.usage2.BarDataGroups
import app.charts.scm.ChartEntryGroup
import app.charts.scm.GraphMarker
import app.charts.scm.GroupedBarChartDataBuilder
import app.charts.scm.ScmValueFormatter
import app.station.details.ChartScreenBinding
import app.util2.ChartConfigurator
import app.util2.ModuleMenu
import app.util2.NumberFormatUtil
import app.util2.gone
import app.util2.showView

class UsageCompareFragment: UsageChartFragment(), PeriodFilterSheet.OnPeriodSelectedListener {
    /**
     * Built in onViewCreated from compareRateItems. renderCompareCharts dereferences it with !!,
     * so it must be set before the first render.
     */
    var compareDataSet: EVCompareDataSet? = null
    /**
     * Set in onCreateView and nulled in onDestroy. Every use goes through !!, so any access
     * outside that window throws.
     */
    var binding: ChartScreenBinding?=null
    /**
     * Emptied by clearViewCache, which onDestroyView calls.
     */
    val viewCache90: MutableMap<Any?, Any> = LinkedHashMap()
    /**
     * Wraps the filter card once onViewCreated has run; until then the header-icon toggle is a
     * no-op through ?.
     */
    var bottomSheetController: PeriodFilterSheet?=null
    /**
     * Must be assigned before renderCompareCharts reads filterSelection.label. onViewCreated seeds
     * it with "T" for that reason, and onPeriodSelected replaces it later.
     */
    lateinit var compareFilterData: FilterHolder
    /**
     * Created on first access, so the left axes of both charts share one CostAxisFormatter
     * instance.
     */
    val valueFormatterLazy = lazy {
        CostAxisFormatter(this@UsageCompareFragment)
    }
    /**
     * Sample rows for the primary chart, one per charging type and peak period; they are appended
     * each time onViewCreated runs.
     */
    val compareRateItems = arrayListOf<EVCompareChartData>()
    /**
     * Sample rows for the secondary chart, one per charging type and month.
     */
    val compareChargeList = arrayListOf<EVCompareChargeChartData>()
    /**
     * Supplies x-axis text from the first bar group only, so index n is always labelled from the
     * nth bar of barGroups[0], whatever the other groups hold.
     */
    class BarLabelFormatter(
        var dataSet: BarDataGroups?
    ) : ScmValueFormatter() {
        override fun getSecondaryFormattedValue(index: Int, axis: com.github.mikephil.charting.components.AxisBase?): String {
            // Secondary text is extraLabel for a PrimaryChartEntry and secondaryLabel for a
            // ChartEntry. A null dataSet, null groups or an entry of another type gives "".
            return when (val entry = dataSet?.barGroups?.get(0)?.bars?.get(index)) {
                is PrimaryChartEntry -> entry.extraLabel
                is ChartEntry -> entry.secondaryLabel
                else -> ""
            }
        }

        // Primary text comes from primaryLabel for either entry type and falls back to "" in the
        // same cases as the secondary label.
        override fun formatIndex(index: Int): String {
            return when (val entry = dataSet?.barGroups?.get(0)?.bars?.get(index)) {
                is PrimaryChartEntry -> entry.primaryLabel
                is ChartEntry -> entry.primaryLabel
                else -> ""
            }
        }

        // Returning "" for every bar keeps value labels from being drawn on top of the bars.
        override fun getBarLabel(entry: com.github.mikephil.charting.data.BarEntry?): String {
            return ""
        }

        // Stacked bars get no label either, for the same reason as single bars.
        override fun getBarStackedLabel(p0: Float, entry: com.github.mikephil.charting.data.BarEntry?): String {
            return ""
        }
    }
    /**
     * Called by the filter sheet; stores the new selection first, because renderCompareCharts
     * reads it to choose the title.
     */
    override fun onPeriodSelected(filterHolder: FilterHolder) {
        this.compareFilterData = filterHolder
        renderCompareCharts()
    }

    /**
     * Rebuilds the primary chart from compareDataSet. It clears the old chart, wraps each item as
     * a PrimaryChartEntry, groups them and builds BarData, then configures the chart, redraws its
     * legend and sets the period title.
     */
    fun renderCompareCharts(){
        // Clearing first means a second render after a filter change does not show leftover data.
        binding!!.primaryChart.clear()
        val groupData = com.github.mikephil.charting.data.BarData()
        // Each item carries its charging type and peak-hour type into the entry, which the marker
        // and x-axis formatter later read back.
        val dataBuilder = BarDataBuilder(ArrayList(compareDataSet!!.compareAllItems.map {
                PrimaryChartEntry(it, it.chargingType, it.peakHourType) }), null)
        // The 20f bottom offset leaves room under the bars for the two-line x labels.
        binding!!.primaryChart.setExtraOffsets(0f,0f,0f,20f)
        // Bars that get the same label from dataProvider end up in one group, in first-seen order.
        val groups = groupDataSet(dataProvider, dataBuilder)
        // If building throws, the trace is printed and groupData stays as built so far, possibly
        // empty. The chart is still configured with it, so the screen does not abort.
        try {
            (GroupedBarChartDataBuilder(groups, dataProvider).apply {
                valueFormatter = BarLabelFormatter(groups)
                showShadow = false
                axisDependency = com.github.mikephil.charting.components.YAxis.AxisDependency.LEFT
                // Group spacing, bar spacing and bar width are passed as fractions of the x unit
                // that each group occupies.
                configureGroupSpacing(0.3f, 0.1f, 0.6f)
            }).buildGroupedBarData(groupData)
        } catch (ex: Exception){
            ex.printStackTrace()
        }
        // The grouped bars go into CombinedData because the configurator's data property takes
        // that type.
        val legendData = com.github.mikephil.charting.data.CombinedData()
        with(legendData) {
            setData(groupData)
        }
        binding!!.primaryChart.apply {
            ChartConfigurator(this).apply {
                setLeftAxisOptions(true, false)
                setAxisVisibility(true, true, false)
                xAxisLabelColor = ResourceUtils.resolveColorAttr(requireActivity(), R.attr.scmArrowColor)
                // A second formatter over the same groups is attached to the x axis with isEnabled
                // set to false.
                xAxisValueFormatter = BarLabelFormatter(groups).apply {
                    isEnabled = false
                }
                setLeftValueFormatter(valueFormatterLazy.value)
                leftAxisLabelColor = ResourceUtils.resolveColorAttr(context, R.attr.scmTextColorTertiary)
                labelTextSize = 11f
                // Tapping a bar shows CompareMarkerView, which lists both charging types and their
                // total for that group.
                marker = GraphMarker(binding!!.primaryChart.context, R.layout.em_compare_marker_layout,
                    binding!!.primaryChart, CompareMarkerView(getCurrencySymbol())
                )
                leftAxisTypeface = FontCache.instance.loadTypeface(binding!!.primaryChart.context)
                xAxisTypeface = FontCache.instance.loadTypeface(binding!!.primaryChart.context)
                labelTypeface = FontCache.instance.loadTypeface(binding!!.primaryChart.context)
                noDataTextSize = 11f
                lineSpacing = 1.15f
                gridColor = ResourceUtils.getTextColorPrimary(context)
                yMaximum = 3f
                yMinimum = 3f
                animationDuration = 1500
                animationEasing = com.github.mikephil.charting.animation.Easing.EaseInQuad
                data = legendData
            }.build()
        }
        // Removing the old legend views before adding new ones keeps repeated renders from
        // stacking duplicate legends.
        binding!!.filtersLayout.removeAllViews()
        // The legend colors are the same literals used for the rows in compareRateItems, so legend
        // and bars match.
        addPublicLegend(getMlString(R.string.ML_Home_Charging), Color.parseColor("#498DD2"))
        addPublicLegend(getMlString(R.string.ML_Public_Charging), Color.parseColor("#E6B673"))
        // Maps the filter label to a title: "T", "W" and "M" have strings, and any other label
        // leaves the title empty.
        binding!!.titleText.text = when (this@UsageCompareFragment.compareFilterData.filterSelection.label) {
            "T" -> getMlString(R.string.ML_Today)
            "W" -> getMlString(R.string.ML_This_Week)
            "M" -> getMlString(R.string.ML_This_Month)
            else -> ""
        }
    }
    /**
     * Marker for the primary chart. It walks every entry in the touched group, records the value
     * and color for each charging type, and sums them into a total.
     */
    inner class CompareMarkerView(val currencySymbol: String): android.support.v4.media.SCMGraphMarkerView() {
        @SuppressLint("SetTextI18n")
        override fun refreshContent(scmGraphData: ChartEntryGroup, chartEntry: com.github.mikephil.charting.data.Entry?, highlight: com.github.mikephil.charting.highlight.Highlight?, view: com.github.mikephil.charting.components.MarkerView) {
            // These stay "" when nothing matches, so the text fields show only the symbol and a
            // space.
            var totalCost = ""
            var homeChargingValue = ""
            var homeChargingColor = ""
            var publicChargingValue = ""
            var publicChargingColor = ""
            // A null sourceEntries skips all of the matching below.
            scmGraphData.sourceEntries?.let {groupData->
                var totalGroupCost = 0.0
                // For a group holding a home entry of 75.0 and a public entry of 45.0,
                // totalGroupCost becomes 75.0 and then 120.0, and totalCost shows
                // formatCompact(120.0, 2).
                groupData.forEach { entry->
                    when (entry) {
                        is PrimaryChartEntry -> {
                            // The match ignores case, but the two type strings differ in form: one
                            // uses a space and the other an underscore. They must match the values
                            // stored in the data exactly, apart from case.
                            if (entry.data.chargingType.equals("HOME CHARGING", true)) {
                                homeChargingValue = "${NumberFormatUtil.formatCompact(entry.data.usageValue, 2)}"
                                homeChargingColor = entry.data.usageColor
                                totalGroupCost += entry.data.usageValue
                            } else if (entry.data.chargingType.equals("PUBLIC_CHARGING", true)){
                                publicChargingValue = "${NumberFormatUtil.formatCompact(entry.data.usageValue, 2)}"
                                publicChargingColor = entry.data.usageColor
                                totalGroupCost += entry.data.usageValue
                            }
                            // Reassigned after every entry, so once the loop finishes it holds the
                            // full group sum.
                            totalCost = "${NumberFormatUtil.formatCompact(totalGroupCost, 2)}"
                        }
                        is ChartEntry -> {
                            if (entry.source.chargingType.equals("HOME CHARGING", true)) {
                                homeChargingValue = "${NumberFormatUtil.formatCompact(entry.source.usageValue, 2)}"
                                homeChargingColor = entry.source.usageColor
                                totalGroupCost += entry.source.usageValue
                            } else if (entry.source.chargingType.equals("PUBLIC_CHARGING", true)){
                                publicChargingValue = "${NumberFormatUtil.formatCompact(entry.source.usageValue, 2)}"
                                publicChargingColor = entry.source.usageColor
                                totalGroupCost += entry.source.usageValue
                            }
                            totalCost = "${NumberFormatUtil.formatCompact(totalGroupCost, 2)}"
                        }
                    }
                }
            }
            // The color swatch is only repainted when a color was found, so a group without that
            // type keeps whatever background the view already had.
            if (!homeChargingColor.isNullOrBlank())
                view.findViewById<View>(R.id.viewHomeChargingColor)
                    .apply {
                        background = DrawableBuilder()
                            .apply {
                                // Color.parseColor throws IllegalArgumentException for a string it
                                // cannot parse, so usageColor must be a valid color string.
                                config.defaultColor = Color.parseColor(homeChargingColor)
                                setCornerRadius(1)
                            }
                            .build()
                    }
            if (!publicChargingColor.isNullOrBlank())
                view.findViewById<View>(R.id.viewPublicChargingColor)
                    .apply {
                        background = DrawableBuilder()
                            .apply {
                                config.defaultColor = Color.parseColor(publicChargingColor)
                                setCornerRadius(1)
                            }
                            .build()
                    }
            // All three text fields are set on every refresh, even when a value is "".
            view.findViewById<TextView>(R.id.tvTotalCostValue)
                .text = "$currencySymbol $totalCost"
            view.findViewById<TextView>(R.id.tvHomeChargingValue)
                .text = "$currencySymbol $homeChargingValue"
            view.findViewById<TextView>(R.id.tvPublicChargingValue)
                .text = "$currencySymbol $publicChargingValue"
        }

    }
    /**
     * Marker for the secondary chart. It has the same per-type matching as CompareMarkerView but
     * computes no total, hides the total row, and shows the entry label as a title.
     */
    inner class UsageMarkerView(val currencySymbol: String): android.support.v4.media.SCMGraphMarkerView() {
        @SuppressLint("SetTextI18n")
        override fun refreshContent(scmGraphData: ChartEntryGroup, chartEntry: com.github.mikephil.charting.data.Entry?, highlight: com.github.mikephil.charting.highlight.Highlight?, view: com.github.mikephil.charting.components.MarkerView) {
            // Overwritten by each entry, so the title shown is the primaryLabel of the last entry
            // in the group.
            var chargingTitle = ""
            var homeChargingValue = ""
            var homeChargingColor = ""
            var publicChargingValue = ""
            var publicChargingColor = ""
            scmGraphData.sourceEntries?.let {groupData->
                groupData.forEach { entry->
                    when (entry) {
                        is PrimaryChartEntry -> {
                            chargingTitle = entry.primaryLabel
                            if (entry.data.chargingType.equals("HOME CHARGING", true)) {
                                homeChargingValue = "${NumberFormatUtil.formatCompact(entry.data.usageValue, 2)}"
                                homeChargingColor = entry.data.usageColor
                            } else if (entry.data.chargingType.equals("PUBLIC_CHARGING", true)){
                                publicChargingValue = "${NumberFormatUtil.formatCompact(entry.data.usageValue, 2)}"
                                publicChargingColor = entry.data.usageColor
                            }
                        }
                        is ChartEntry -> {
                            chargingTitle = entry.primaryLabel
                            if (entry.source.chargingType.equals("HOME CHARGING", true)) {
                                homeChargingValue = "${NumberFormatUtil.formatCompact(entry.source.usageValue, 2)}"
                                homeChargingColor = entry.source.usageColor
                            } else if (entry.source.chargingType.equals("PUBLIC_CHARGING", true)){
                                publicChargingValue = "${NumberFormatUtil.formatCompact(entry.source.usageValue, 2)}"
                                publicChargingColor = entry.source.usageColor
                            }
                        }
                    }
                }
            }
            // Same rule as the compare marker: the swatch changes only when a matching entry
            // supplied a color.
            if (!homeChargingColor.isNullOrBlank())
                view.findViewById<View>(R.id.viewHomeChargingColor)
                    .apply {
                        background = DrawableBuilder()
                            .apply {
                                config.defaultColor = Color.parseColor(homeChargingColor)
                                setCornerRadius(1)
                            }
                            .build()
                    }
            if (!publicChargingColor.isNullOrBlank())
                view.findViewById<View>(R.id.viewPublicChargingColor)
                    .apply {
                        background = DrawableBuilder()
                            .apply {
                                config.defaultColor = Color.parseColor(publicChargingColor)
                                setCornerRadius(1)
                            }
                            .build()
                    }
            // The shared layout has a total row that this marker has no value for, so it is hidden
            // here.
            view.findViewById<View>(R.id.rlTotalCost).gone()
            view.findViewById<TextView>(R.id.tvChargingPeakType)
                .text = chargingTitle
            // The peak-type view is made visible here, and its text was set just above.
            view.findViewById<TextView>(R.id.tvChargingPeakType)?.showView()
            view.findViewById<TextView>(R.id.tvHomeChargingValue)
                .text = "$currencySymbol $homeChargingValue"
            view.findViewById<TextView>(R.id.tvPublicChargingValue)
                .text = "$currencySymbol $publicChargingValue"
        }

    }
    /**
     * Inflates one legend cell, sets its text and a swatch with rounded corners, and appends it to
     * filtersLayout, which holds the primary chart's legend.
     */
    fun addPublicLegend(pChargeTxt: String, pColorInt: Int) {
        // The cast throws if context is not an Activity. Inflating with a null parent means the
        // cell's root layout attributes from XML are not applied.
        val cellItemLegend = (context as Activity).layoutInflater.inflate(R.layout.cell_item_usage_history_legend, null)
        cellItemLegend.findViewById<TextView>(R.id.tvLegendText).text = pChargeTxt
        cellItemLegend.findViewById<View>(R.id.tvLegendColor).apply {
            background = DrawableBuilder()
                .apply {
                    config.defaultColor = pColorInt
                    setCornerRadius(1)
                }
                .build()
        }
        this@UsageCompareFragment.binding!!.filtersLayout.addView(cellItemLegend)
    }
    /**
     * Same cell as addPublicLegend, but it is appended to tagsLayout, which holds the secondary
     * chart's legend.
     */
    fun addHomeLegend(pChargeTxt: String, pColorInt: Int) {
        val cellItemLegend = (context as Activity).layoutInflater.inflate(R.layout.cell_item_usage_history_legend, null)
        cellItemLegend.findViewById<TextView>(R.id.tvLegendText).text = pChargeTxt
        cellItemLegend.findViewById<View>(R.id.tvLegendColor).apply {
            background = DrawableBuilder()
                .apply {
                    config.defaultColor = pColorInt
                    setCornerRadius(1)
                }
                .build()
        }
        this@UsageCompareFragment.binding!!.tagsLayout.addView(cellItemLegend)
    }
    /**
     * Inflates the binding without attaching it, since the fragment framework attaches the
     * returned root.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        pViewGroup: ViewGroup?,
        pBundle: Bundle?
    ): View {
        this.binding = ChartScreenBinding.inflate(inflater, pViewGroup, false)
        return binding!!.root
    }

    /**
     * The binding is kept until the fragment itself is destroyed, not just its view.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.binding = null
    }
    /**
     * The order matters here. compareFilterData and compareDataSet must exist before
     * renderCompareCharts runs, and the sheet card must be styled and wired before it is shown.
     */
    override fun onViewCreated(view: View, pBundle: Bundle?) {
        super.onViewCreated(view, pBundle)
        // The default selection "T" makes the first render use the Today title.
        this.compareFilterData = FilterHolder().apply {
            filterSelection = FilterHolder.FilterSelection()
            filterSelection.label = "T"
        }
        // Three peak periods for each of the two charging types, six rows in all.
        this.compareRateItems.add(EVCompareChartData(75.0, "#498DD2", "Super Off-Peak", "HOME CHARGING"))
        this.compareRateItems.add(EVCompareChartData(75.0, "#498DD2", "Off-Peak", "HOME CHARGING"))
        this.compareRateItems.add(EVCompareChartData(69.0, "#498DD2", "On-Peak", "HOME CHARGING"))
        this.compareRateItems.add(EVCompareChartData(45.0, "#E6B673", "Super Off-Peak", "PUBLIC_CHARGING"))
        this.compareRateItems.add(EVCompareChartData(45.0, "#E6B673", "Off-Peak", "PUBLIC_CHARGING"))
        this.compareRateItems.add(EVCompareChartData(95.0, "#E6B673", "On-Peak", "PUBLIC_CHARGING"))

        // Two months for each of the two charging types; these feed only the secondary chart.
        this.compareChargeList.add(EVCompareChargeChartData(75.0, "#498DD2", "Last Month", "HOME CHARGING"))
        this.compareChargeList.add(EVCompareChargeChartData(45.0, "#E6B673", "Last Month", "PUBLIC_CHARGING"))
        this.compareChargeList.add(EVCompareChargeChartData(45.0, "#498DD2", "Current Month", "HOME CHARGING"))
        this.compareChargeList.add(EVCompareChargeChartData(50.0, "#E6B673", "Current Month", "PUBLIC_CHARGING"))
        // Only compareRateItems goes into compareDataSet, so only the primary chart follows period
        // changes.
        compareDataSet = EVCompareDataSet(compareRateItems)
        binding!!.summaryBinding.cvCompareFilterBottomSheet.let {
            // Only the top-left and top-right corners are customised; the other corners keep the
            // defaults of a fresh ShapeAppearanceModel.
            val shapeModel = ShapeAppearanceModel.Builder(ShapeAppearanceModel()).apply {
                setTopLeftCorner(0, RectFloatProvider(2))
                setTopRightCorner(0, ConstantFloatFunction(40f, 2))
            }.let { builder -> builder.build() }
            val shape = MaterialShapeDrawable(shapeModel)
            // Card background from the theme attribute, white when it is not a color
            val themeContext = this@UsageCompareFragment.context
            val cardColor = if (themeContext != null) {
                val value = TypedValue()
                // The final true resolves references, so an attribute that points at a color
                // resource comes back as the color itself.
                themeContext.theme.resolveAttribute(R.attr.scmCardBackgroundColor, value, true)
                ColorStateList.valueOf(
                    if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) value.data else -1
                )
            } else {
                // With no context the fill is null, so the drawable is left without a fill color.
                null
            }
            shape.setFillColor(cardColor)
            // Elevation, background and invalidate are applied together so the card redraws with
            // the new shape at once.
            it.cardElevation = 30f
            it.background = shape
            it.invalidate()
        }
        // The controller wraps the styled card; the header icon later toggles it.
        bottomSheetController = PeriodFilterSheet(binding!!.summaryBinding.cvCompareFilterBottomSheet)
        // BottomSheetBehavior.from throws IllegalArgumentException unless the card's parent is a
        // CoordinatorLayout and the card has a BottomSheetBehavior.
        BottomSheetBehavior.from(binding!!.summaryBinding.cvCompareFilterBottomSheet)?.addBottomSheetCallback(sheetCallback)
        // The primary chart is drawn only after compareFilterData and compareDataSet are ready.
        renderCompareCharts()
        binding!!.secondaryChart.clear()
        val secondaryChartData = com.github.mikephil.charting.data.BarData()
        // Each monthly row becomes a ChartEntry keyed by charging type and month, then goes
        // through the same grouping as the primary chart.
        val data = BarDataBuilder(ArrayList(compareChargeList.map { ChartEntry(it, it.chargingType, it.usageMonth) }), null)
        binding!!.secondaryChart.setExtraOffsets(0f,0f,0f,20f)
        val groups = groupDataSet(dataProvider, data)
        // Failures here are handled like those in renderCompareCharts: the trace is printed and
        // setup carries on with whatever data was built.
        try {
            val chartDataBuilder = GroupedBarChartDataBuilder(groups, dataProvider)
            .apply {
                valueFormatter = BarLabelFormatter(groups)
                showShadow = false
                axisDependency = com.github.mikephil.charting.components.YAxis.AxisDependency.LEFT
                configureGroupSpacing(0.3f, 0.1f, 0.6f)
            }
            chartDataBuilder.buildGroupedBarData(secondaryChartData)
        } catch (ex: Exception){
            ex.printStackTrace()
        }
        val legendData2 = com.github.mikephil.charting.data.CombinedData()
        with(legendData2) {
            setData(secondaryChartData)
        }
        binding!!.secondaryChart.apply {
            ChartConfigurator(this).apply {
                setLeftAxisOptions(true, false)
                setAxisVisibility(true, true, false)
                xAxisLabelColor = ResourceUtils.resolveColorAttr(requireActivity(), R.attr.scmArrowColor)
                xAxisValueFormatter = BarLabelFormatter(groups).apply {
                    isEnabled = false
                }
                setLeftValueFormatter(valueFormatterLazy.value)
                leftAxisLabelColor = ResourceUtils.resolveColorAttr(context, R.attr.scmTextColorTertiary)
                labelTextSize = 11f
                // Uses the same marker layout as the primary chart, but UsageMarkerView fills it.
                marker = GraphMarker(binding!!.secondaryChart.context, R.layout.em_compare_marker_layout,
                    binding!!.secondaryChart, UsageMarkerView(getCurrencySymbol())
                )
                leftAxisTypeface = FontCache.instance.loadTypeface(binding!!.secondaryChart.context)
                xAxisTypeface = FontCache.instance.loadTypeface(binding!!.secondaryChart.context)
                labelTypeface = FontCache.instance.loadTypeface(binding!!.secondaryChart.context)
                noDataTextSize = 11f
                lineSpacing = 1.15f
                gridColor = ResourceUtils.getTextColorPrimary(binding!!.secondaryChart.context)
                yMaximum = 2f
                yMinimum = 2f
                animationDuration = 1500
                animationEasing = com.github.mikephil.charting.animation.Easing.EaseInQuad
                this.data = legendData2
            }.build()
        }
        // The secondary legend is rebuilt in tagsLayout, separate from the primary legend in
        // filtersLayout.
        binding!!.tagsLayout.removeAllViews()
        addHomeLegend(getMlString(R.string.ML_Home_Charging), Color.parseColor("#498DD2"))
        addHomeLegend(getMlString(R.string.ML_Public_Charging), Color.parseColor("#E6B673"))

        // Opens or closes the filter sheet; the ?. skips the call while the controller is null.
        binding!!.headerIcon.setOnClickListener {
            bottomSheetController?.toggle()
        }
    }
    /**
     * Created when the fragment is constructed, so it exists before onViewCreated registers it.
     */
    val sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(p0: View, pSlideOffset: Float) {
        }

        @SuppressLint("SwitchIntDef")
        override fun onStateChanged(bottomSheet: View, pState: Int) {
            // Dim the content while the filter sheet is expanded
            if (pState == BottomSheetBehavior.STATE_EXPANDED){
                binding!!.scrollView.setAlpha(0.5f)
            } else if (pState == BottomSheetBehavior.STATE_COLLAPSED){
                binding!!.scrollView.setAlpha(1f)
            }
        }
    }
    override fun onRefresh() {}
    override fun onReset() {}
    /**
     * A toolbar header is built only when this fragment is not nested in another fragment; when
     * nested it returns null.
     */
    override fun getHeaderConfig() = if (parentFragment == null) buildToolbarHeader(
        ModuleMenu.getModuleTitle("EV_USAGE"), null, null, false) else null

    /**
     * Empties viewCache90 so that views cached for the old layout are not reused.
     */
    override fun clearViewCache() {
        viewCache90.clear()
    }

    /**
     * The cache is cleared after the framework has torn down the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        this.clearViewCache()
    }

    /**
     * When getSymbol() equals the literal, that result is returned, so the !! only runs on a value
     * that matched the literal and is never null there.
     */
    fun getCurrencySymbol(): String {
        return if (CurrencySymbols.getSymbol().equals("\u20b9", false)) CurrencySymbols.getSymbol()!! else "\u20b9"
    }

    // Groups the bars by the comparator's label, keeping the order in which labels first appear
    fun groupDataSet(comparator: BarComparator, dataBuilder: BarDataBuilder): BarDataGroups {
        // Maps each label to its bucket, while orderList keeps the first-seen order that the
        // HashMap does not.
        val labelList = HashMap<String, BarDataBuilder>(dataBuilder.bars.size)
        val orderList = ArrayList<String>(dataBuilder.bars.size)
        val mapListGroups = ArrayList<BarDataBuilder>(dataBuilder.bars.size).let {
            BarDataGroups(it, null)
        }
        // For bars labelled x, y, x in that order, the result is the bucket [bar 1, bar 3] titled
        // x, followed by the bucket [bar 2] titled y.
        dataBuilder.bars.forEach {d ->
            val xValue = comparator.getLabel(d)
            (labelList[xValue] ?: BarDataBuilder(ArrayList<Any>(), null)).also {
                // contains scans the whole list, so this check grows with the number of distinct
                // labels.
                if (!orderList.contains(xValue)) orderList.add(xValue)
                it.addBar(d)
                // The title is rewritten with the same label on every bar, which leaves it
                // unchanged.
                it.setTitle(xValue)
                labelList[xValue] = it
            }
        }
        // The !! holds because every title in orderList was put into labelList in the same loop
        // step.
        orderList.forEach {title->
            mapListGroups.barGroups.add(labelList[title]!!)
        }
        return mapListGroups
    }

    companion object
}
