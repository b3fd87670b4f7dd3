/*
 * Shows one demand-response event. A JSON string from the fragment arguments is parsed into a
 * DrEvent, which fills the program name and date labels, a donut pie chart of opt-in versus
 * opt-out counts with one legend row per slice, and a total-events label. A segmented control sets
 * periodType, and loadChartData then rebuilds a three-bar chart of saved units, saved amount and
 * incentive for that period. drEvent is written once in onViewCreated and only read afterwards.
 * loadChartData looks up its views through the fragment's view, so it can run only after
 * onCreateView has returned one.
 */
package app.demandresponse

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.base2.BasePickerFragment
import app.base2.ToolbarViews
import app.charts.scm.BarChartDataBuilder
import app.charts.scm.ScmValueFormatter
import app.drawable.DrawableBuilder
import app.metrics.codec.ResourceUtils
import app.text.TextLinkUtils
import app.usage2.BarComparator
import app.usage2.BarDataBuilder
import app.usage2.ChartEntry
import app.usage2.ValueEntry
import app.util2.ChartConfigurator
import app.util2.CommonHelper
import app.util2.DateUtils
import app.util2.hasValue
import app.util2.setGone
import app.util2.showView
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.MPPointF
import com.google.android.flexbox.FlexboxLayout
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.scm.application.widget.SegmentedGroup
import com.pelnelio.tatapower.R
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Supplies the layout, the toolbar title and empty onReset/onRefresh hooks to BasePickerFragment;
 * all drawing happens in onViewCreated and loadChartData.
 */
class DrEventDetailFragment : BasePickerFragment() {

    /**
     * Stays null when the argument is absent or has no value; every label and chart then reads it
     * through safe calls and falls back to null text or zero values.
     */
    private var drEvent : DrEvent? = null
    /**
     * Assigned in onViewCreated before any other use; as a lateinit, reading it earlier throws.
     */
    private lateinit var piechart : PieChart
    /**
     * Starts at EVENT, so the first loadChartData draws event savings; the segment listener
     * reloads only when the selection changes this value.
     */
    private var periodType = PeriodType.EVENT
    /**
     * Holds no state, so one instance serves every BarChartDataBuilder that loadChartData creates;
     * it reads value, colour and label straight from each ValueEntry.
     */
    private val chartEntryAccessor = ChartEntryAccessor()

    companion object {
        // JSON keys read in onViewCreated: the value under KEY_EVENT_DATE becomes
        // DrEvent.eventDate, and the value under KEY_MANUFACTURE becomes eventManufacturer, which
        // is shown as the program name.
        const val KEY_EVENT_DATE = "Model"
        const val KEY_MANUFACTURE = "Manufacturer"
    }

    /**
     * The event as handed over in the "com.pelnelio.scm.DR_EVENT" argument: program, date, the
     * participation counts and the event, yearly and monthly savings.
     */
    private data class DrEvent(
        val eventDate: String,
        val eventManufacturer: String,
        val eventOptStatus: Double,
        val eventsavedunit: String,
        val eventsavedAmount: String,
        val eventIncentiveEarned: String,
        val currentPassed: String,
        val optedIn: String,
        val optedOut: String,
        val yearlySavedUnit: String,
        val yearlySavedAmount: String,
        val yearlyIncentive: String,
        val monthlySaved: String,
        val monthlyAmount: String,
        val monthlyIncentive: String
    )

    // Period whose savings are shown in the bar chart, in segment order
    private enum class PeriodType {
        /**
         * The ordinals must match the child order inside segmentGroup, because the listener turns
         * a child index into a value through values().
         */
        EVENT,
        MONTH,
        YEAR
    }

    /**
     * Inflates with attachToRoot false, because the fragment manager adds the returned view to
     * container itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_dr_event_detail, container, false)
    }

    /**
     * The toolbar title is the localized ML_DemandResponse string.
     */
    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig {
        return buildToolbarHeader(
            getMlString(R.string.ML_DemandResponse)
        )
    }

    /**
     * Runs once the view exists: it builds drEvent first, because every label, the pie chart and
     * the first loadChartData call read it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val jsoneventStr = arguments?.getString("com.pelnelio.scm.DR_EVENT")
        // A null or valueless argument skips parsing and leaves drEvent null.
        if (jsoneventStr != null && jsoneventStr.hasValue()) {
                val jsonObject = JSONObject(jsoneventStr)
                  drEvent=   DrEvent(
                        eventDate = jsonObject.optString(KEY_EVENT_DATE),
                        eventManufacturer = jsonObject.optString(KEY_MANUFACTURE),
                        eventOptStatus = jsonObject.optString("LicensePlateNumber").toDouble(),
                        eventsavedunit = jsonObject.optString("EVENTSAVINGDATA_SAVEDUNITS"),
                        eventsavedAmount = jsonObject.optString("EVENTSAVINGDATA_SAVEDAMOUNT"),
                        eventIncentiveEarned = jsonObject.optString("EVENTSAVINGDATA_INCENTIVEEARNED"),
                        currentPassed = jsonObject.optString("KEY_EVENT_CURRENTYEARPASSED"),
                        optedIn = jsonObject.optString("KEY_EVENT_TOTALOPTIN"),
                        optedOut = jsonObject.optString("KEY_EVENT_TOTALOPTOUT"),
                        yearlySavedUnit = jsonObject.optString("KEY_EVENT_YEARLY_SAVEDUNITS"),
                        yearlySavedAmount = jsonObject.optString("KEY_EVENT_YEARLY_SAVEDAMOUNT"),
                        yearlyIncentive = jsonObject.optString("KEY_EVENT_YEARLY_INCENTIVEEARNED"),
                        monthlySaved = jsonObject.optString("KEY_EVENT_MONTHLY_SAVEDUNITS"),
                        monthlyAmount = jsonObject.optString("KEY_EVENT_MONTHLY_SAVEDAMOUNT"),
                        monthlyIncentive = jsonObject.optString("KEY_EVENT_MONTHLY_INCENTIVEEARNED")
                    )
            }

        // Shows the program name. With a null drEvent the text is set to null.
        view.findViewById<SCMTextView>(R.id.txtProgramName).text = drEvent?.eventManufacturer
        // The stored date must match the pattern MM/dd/yyyy, parsed in Locale.US; DateUtils
        // rewrites it as full month name, day and year. A blank date yields null, so the label
        // stays empty.
        view.findViewById<SCMTextView>(R.id.txtProgramDate).text = drEvent?.eventDate?.takeIf { it.hasValue() }
            ?.let { DateUtils.instance.formatDate(SimpleDateFormat("MM/dd/yyyy", Locale.US).parse(it),"MMMM dd, yyyy") }
        // The donut needs no description or built-in legend, because the counts appear in the
        // centre text and in the custom rows added by addLegendItem.
        piechart = view.findViewById<PieChart>(R.id.chartDRParticipation)
        piechart.setExtraOffsets(0f, 0f, 0f, 0f)
        piechart.description.isEnabled = false
        piechart.legend.isEnabled = false
        // Slice sizes become shares of the total, so equal counts give two half rings.
        piechart.setUsePercentValues(true)


        // The centre shows the sum of the two counts. For example, optedIn "12" and optedOut "8"
        // give a heading of 20 above the caption. Both strings must be integers for toInt; a null
        // drEvent gives 0.
        piechart.setCenterText(CommonHelper.fromHtmlCompat("<h1>" + ((drEvent?.optedIn?.toInt() ?: 0) + (drEvent?.optedOut?.toInt() ?: 0)) + "</h1>" + "<small>Total User<br>Participation</small>"))
        piechart.isDrawHoleEnabled = true
        piechart.setHoleColor(Color.WHITE)
        piechart.setTransparentCircleColor(Color.WHITE)
        piechart.setTransparentCircleAlpha(110)
        // The hole and the transparent circle share the same 61 percent radius, so no translucent
        // band shows between them.
        val holeRadius = 61f
        piechart.holeRadius = holeRadius
        piechart.transparentCircleRadius = 61f
        piechart.setDrawCenterText(true)
        // A 270 degree start angle puts the beginning of the first slice at the top of the ring.
        piechart.rotationAngle = 270f
        piechart.isRotationEnabled = true
        piechart.isHighlightPerTapEnabled = false
        piechart.setDrawEntryLabels(false)
        piechart.setCenterTextSize(22f)

        // Entry order is opt-in, then opt-out; the colours list below pairs with the entries by
        // position.
        val entries = ArrayList<PieEntry>()
        entries.add(PieEntry(drEvent?.optedIn?.toFloat() ?: 0f))
        entries.add(PieEntry(drEvent?.optedOut?.toFloat() ?: 0f))

        val dataSet = PieDataSet(entries, "Opt Status")
        // Slice numbers are hidden; the counts are read from the centre text and the legend rows
        // instead.
        dataSet.setDrawValues(false)
        dataSet.sliceSpace = 3f
        dataSet.iconsOffset = MPPointF(0f, 40f)
        dataSet.selectionShift = 5f
        dataSet.setDrawIcons(false)

        val colors: ArrayList<Int> = ArrayList()
        // Colours are added only while the fragment has an activity. blue_light marks opt-in and
        // light_blue marks opt-out, the same as in the legend rows below.
        activity?.let { colors.add(ContextCompat.getColor(it, R.color.blue_light)) }
        activity?.let { colors.add(ContextCompat.getColor(it, R.color.light_blue)) }
        dataSet.colors = colors

        val data = PieData(dataSet)

        data.setValueFormatter(PercentFormatter())
        data.setValueTextSize(11f)
        data.setValueTextColor(Color.WHITE)
        piechart.setData(data)
        piechart.invalidate()

        // Each colour is resolved again for its legend row, which is added only when an activity
        // exists. The row's value text comes from toString, so a null drEvent shows the text
        // "null".
        activity?.let { ContextCompat.getColor(it, R.color.blue_light) }
            ?.let {
                addLegendItem(CommonHelper.getString2(R.string.ML_Event_Opt_in) + " ",
                    it,
                    drEvent?.optedIn.toString())
            }
        activity?.let { ContextCompat.getColor(it, R.color.light_blue) }
            ?.let {addLegendItem(CommonHelper.getString2(R.string.ML_Event_Opt_out) + " ",
                it,

                drEvent?.optedOut.toString()) }

        // The count is appended after the localized caption, and applyLinkSpan receives it as the
        // part of the label to span.
        view.findViewById<SCMTextView>(R.id.txtTotalEvent).text= getMlString(R.string.ML_DR_Total_Events) +": "+ drEvent?.currentPassed
        TextLinkUtils.applyLinkSpan(view.findViewById<SCMTextView>(R.id.txtTotalEvent),
            view.findViewById<SCMTextView>(R.id.txtTotalEvent)?.text.toString(),drEvent?.currentPassed.toString()
           )

        // A tap on a segment that is already selected changes nothing, because the new type is
        // compared before reloading.
        view.findViewById<SegmentedGroup>(R.id.segmentGroup)
            ?.setOnCheckedChangeListener { group, checkedId ->
                // The position of the checked segment selects the period
                val position = group.indexOfChild(group.findViewById<View>(checkedId))
                // getOrNull keeps the current type when the index falls outside the enum, for
                // example -1 when checkedId is not a child of group.
                val newType = PeriodType.values().getOrNull(position) ?: periodType
                if (newType != periodType) {
                    periodType = newType
                    loadChartData()
                }
            }


        // First draw, using the default EVENT period.
        loadChartData()
    }

    /**
     * Picks the three values for periodType, shows either the chart or the tvNoDRData label, turns
     * the values into BarData through BarChartDataBuilder and hands it to ChartConfigurator. It is
     * called on first display and on every period change, and each call replaces the chart's data.
     */
    private fun loadChartData() {

        val combinedChart = view?.findViewById<CombinedChart>(R.id.chartDR)
        // The 20 bottom offset leaves room for the bold x-axis labels under the bars.
        combinedChart?.setExtraOffsets(0f, 0f, 0f, 20f)


        // Each branch returns an empty list when all three values parse to 0.0, and three coloured
        // ValueEntry bars otherwise.
        val data : ArrayList<ChartEntry> = when(periodType){
            PeriodType.YEAR -> {
                if((drEvent?.yearlySavedUnit?.toDoubleOrNull() == 0.0 && drEvent?.yearlySavedAmount?.toDouble() == 0.0 && drEvent?.yearlyIncentive?.toDouble() == 0.0)){
                    view?.findViewById<SCMTextView>(R.id.tvNoDRData)?.showView()
                    view?.findViewById<CombinedChart>(R.id.chartDR)?.setGone()
                    ArrayList()
                }else {
                    view?.findViewById<CombinedChart>(R.id.chartDR)?.showView()
                    view?.findViewById<SCMTextView>(R.id.tvNoDRData)?.setGone()

                    // Each ValueEntry takes a numeric bar height, a display text and a caption,
                    // and its index field holds the bar colour that ChartEntryAccessor.getColor
                    // returns. For example, "12.5" gives height 12.5 and text "12.5", while an
                    // amount of "12.5" gives "$12.5".
                    arrayListOf (ValueEntry(drEvent?.yearlySavedUnit?.toDouble() ?: 0.0,
                        drEvent?.yearlySavedUnit?.toDouble().toString(),
                        "${getMlString(R.string.ML_DREvent_Lbl_Savings)}(${getMlString(R.string.ML_DASHBOARD_Anchor_KWH)})"
                    ).apply { index = ContextCompat.getColor(
                            GlobalAccess.appContext(),
                            R.color.dark_green_color
                        ) },
                    ValueEntry(drEvent?.yearlySavedAmount?.toDouble() ?: 0.0,
                        "$${drEvent?.yearlySavedAmount?.toDouble()}",
                        getMlString(R.string.ML_DREvent_Lbl_Savings) + "(${'$'})"
                    ).apply { index = ContextCompat.getColor(
                            GlobalAccess.appContext(),
                            R.color.attachmentColor
                        ) },
                        ValueEntry(drEvent?.yearlyIncentive?.toDouble() ?: 0.0,
                            "$${drEvent?.yearlyIncentive?.toDouble()}",
                            getMlString(R.string.ML_DR_Incentive_Earned) + "(${'$'})"
                        ).apply { index = ContextCompat.getColor(GlobalAccess.appContext(),
                            R.color.graph_color) })
                }
            }

            // Same structure as the YEAR branch, using the monthly fields.
            PeriodType.MONTH -> {
                if((drEvent?.monthlySaved?.toDoubleOrNull() == 0.0 && drEvent?.monthlyAmount?.toDouble() == 0.0 && drEvent?.monthlyIncentive?.toDouble() == 0.0)){
                    view?.findViewById<SCMTextView>(R.id.tvNoDRData)?.showView()
                    view?.findViewById<CombinedChart>(R.id.chartDR)?.setGone()
                    ArrayList()
                }else {
                    view?.findViewById<CombinedChart>(R.id.chartDR)?.showView()
                    view?.findViewById<SCMTextView>(R.id.tvNoDRData)?.setGone()

                    arrayListOf(
                        ValueEntry((drEvent?.monthlySaved?.toDouble() ?: 0.0),
                            drEvent?.monthlySaved?.toDouble().toString(),
                            "${getMlString(R.string.ML_DREvent_Lbl_Savings)}(${getMlString(R.string.ML_DASHBOARD_Anchor_KWH)})"
                        ).apply { index = ContextCompat.getColor(
                                GlobalAccess.appContext(),
                                R.color.dark_green_color
                            ) },
                        ValueEntry(drEvent?.monthlyAmount?.toDouble() ?: 0.0,
                            "$${drEvent?.monthlyAmount?.toDouble()}",
                            "${getMlString(R.string.ML_DREvent_Lbl_Savings)}(${'$'})"
                        ).apply { index = ContextCompat.getColor(
                                GlobalAccess.appContext(),
                                R.color.attachmentColor
                            ) },
                        ValueEntry(drEvent?.monthlyIncentive?.toDouble() ?: 0.0,
                            "$${drEvent?.monthlyIncentive?.toDouble()}",
                            "${getMlString(R.string.ML_DR_Incentive_Earned)}(${'$'})"
                        ).apply { index = ContextCompat.getColor(
                                GlobalAccess.appContext(),
                                R.color.graph_color
                            ) })

                }
            }

            else -> {
                // The else branch covers EVENT, using the per-event saving fields.
                if((drEvent?.eventsavedunit?.toDoubleOrNull() == 0.0 && drEvent?.eventsavedAmount?.toDouble() == 0.0 && drEvent?.eventIncentiveEarned?.toDouble() == 0.0)){
                    view?.findViewById<SCMTextView>(R.id.tvNoDRData)?.showView()
                    view?.findViewById<CombinedChart>(R.id.chartDR)?.setGone()
                    ArrayList()
                }else {
                    view?.findViewById<CombinedChart>(R.id.chartDR)?.showView()
                    view?.findViewById<SCMTextView>(R.id.tvNoDRData)?.setGone()
                    arrayListOf(
                        ValueEntry(drEvent?.eventsavedunit?.toDouble() ?: 0.0,
                            drEvent?.eventsavedunit?.toDouble().toString(),
                            "${getMlString(R.string.ML_DREvent_Lbl_Savings)}(${getMlString(R.string.ML_DASHBOARD_Anchor_KWH)})"
                        ).apply { index = ContextCompat.getColor(
                                GlobalAccess.appContext(),
                                R.color.dark_green_color
                            ) },
                        ValueEntry(drEvent?.eventsavedAmount?.toDouble() ?: 0.0,
                            "$${drEvent?.eventsavedAmount?.toDouble()}",
                            "${getMlString(R.string.ML_DREvent_Lbl_Savings)}(${'$'})"
                        ).apply { index = ContextCompat.getColor(
                                GlobalAccess.appContext(),
                                R.color.attachmentColor
                            ) },
                        ValueEntry(drEvent?.eventIncentiveEarned?.toDouble() ?: 0.0,
                            "$${drEvent?.eventIncentiveEarned?.toDouble()}",
                                "${getMlString(R.string.ML_DR_Incentive_Earned)}(${'$'})"
                        ).apply { index = ContextCompat.getColor(
                                GlobalAccess.appContext(),
                                R.color.graph_color
                            ) }
                    )
                }
            }
        }

        // chartData is passed both to the builder and to BarLabelFormatter, so axis labels look up
        // the same bar list that was drawn.
        val chartData = BarDataBuilder(data, null)
        // Starts empty; buildBarData fills it.
        val chartDataContext = BarData()

        BarChartDataBuilder(
            chartData, chartEntryAccessor
        ).apply {
            setValueFormatter(ScmValueFormatter())
            showShadow = false
            // Bars are tied to the right axis, since the left axis is switched off below.
            axisDependency = YAxis.AxisDependency.RIGHT
            barSpacing = 0.5f
        }.buildBarData(chartDataContext)

        // The combined chart receives only bar data here.
        val chartLegend = CombinedData()
        chartLegend.setData(chartDataContext)


        combinedChart?.apply {
            ChartConfigurator(this).apply {
                setLeftAxisOptions(false, false)
                setAxisVisibility(true, false, false)
                // Inside this apply, this refers to the ChartConfigurator, so the data goes to the
                // configurator, which applies it when build runs.
                this.data = chartLegend
                xAxisLabelColor = ResourceUtils.getTextColorSecondary(context)
                gridColor = ResourceUtils.getTextColorSecondary(context)
                labelTextSize = 14f
                noDataTextSize = 12f
                xAxisTypeface = Typeface.DEFAULT_BOLD

                // Every x-axis index is resolved to the caption of its bar.
                xAxisValueFormatter = BarLabelFormatter(chartData).apply { setEnabled(true) }
                rightAxisLabelColor = ResourceUtils.getTextColorSecondary(context)
                lineSpacing = 1f
                yMaximum = 3f
                yMinimum = 3f
                axisLabelCount = 10
            }.apply {
                animationDuration = 1500
                animationEasing = Easing.EaseInQuad
                // build runs last, after every option and the animation settings have been set.
                build()
            }
        }

    }

    /**
     * Inflates one legend row: caption, value and an oval swatch in legendColor. The row is
     * appended to layLegends, so rows appear in call order, opt-in before opt-out. The context
     * must be an Activity for the cast to succeed.
     */
    private fun addLegendItem(strValue: String, legendColor: Int,value : String) {

        val legendView = (context as Activity).layoutInflater.inflate(R.layout.legend_participation_view, null)
        (legendView.findViewById(R.id.tvLegendText) as TextView).text = strValue
        (legendView.findViewById(R.id.tvLegendTextValue) as TextView).text = value
        legendView.findViewById<View>(R.id.tvLegendColor).background =
            DrawableBuilder().apply {
                config.solidColor = legendColor
                config.shape = GradientDrawable.OVAL
            }.build()
        val legendLayout = view?.findViewById<FlexboxLayout>(R.id.layLegends)
        legendLayout?.addView(legendView)
    }

    /**
     * Resolves axis text by bar position in data.bars; the index must lie within that list, and
     * non-ValueEntry bars give empty text.
     */
    private class BarLabelFormatter(val data: BarDataBuilder) : ScmValueFormatter() {
        override fun getSecondaryFormattedValue(index: Int, axis: AxisBase): String {
            val entry = data.bars[index]

            return if (entry is ValueEntry) {
                return entry.unit ?: ""
            } else "" }

        override fun formatIndex(index: Int): String? {
            val entry = data.bars[index]

            return  if (entry is ValueEntry) {
                return entry.label ?: ""
            }else "" }
    }


    /**
     * Casts every entry to ValueEntry, so loadChartData must only supply ValueEntry bars. getLabel
     * also requires a non-null unit, because !! throws on null.
     */
    private class ChartEntryAccessor : BarComparator(){
        override fun getBarValue(p: ChartEntry): Float {
            return p.value.toFloat()
        }

        override fun getColor(p: ChartEntry): Int {
            return (p as ValueEntry).index
        }

        override fun getLabel(o1: ChartEntry): String {
            return (o1 as ValueEntry).unit!!
        }
    }

    /**
     * The picker refresh and reset hooks do nothing here; the chart reloads only through the
     * segment listener.
     */
    override fun onReset() {
    }

    override fun onRefresh() {
    }

    /**
     * No extra cleanup: the views are looked up again on each use, and no references to them are
     * kept apart from piechart.
     */
    override fun onDestroyView() {
        super.onDestroyView()

    }
}
