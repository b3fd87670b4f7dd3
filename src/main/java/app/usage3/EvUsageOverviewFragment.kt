/*
 * Shows one month of EV charging usage, in one of two modes chosen by the user profile's type. For
 * an "All Profiles" profile it asks the view model for a summary across profiles and draws a donut
 * pie chart with one legend row per entry; for any other profile it asks for that profile's daily
 * history and draws a grouped bar chart in the selected unit (kWh, minutes or money). The month
 * comes from the subtitle of `selectedOption`, and the results come back through LiveData
 * observers that store them in `usageSummary` or `usageDataSet` and then redraw. Both render paths
 * end by refilling the KPI grid from whichever result applies. `onRefresh` must create the view
 * model before `onReset` subscribes to it or any request is sent.
 */
package app.usage3

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.charts.scm.GroupedBarChartBuilder
import app.charts.scm.ScmValueFormatter
import app.currency.CurrencySymbols
import app.dispatch.ClickDispatcher
import app.drawable.DrawableBuilder
import app.evcharging.FragmentObserver
import app.evcharging.SwitchingClickListener
import app.model2.LabelUtils
import app.maintenance.ui.NoConnectionDialogFragment
import app.model3.ApiResponse
import app.station.details.FilterSheetBinding
import app.util2.ThemeUtils
import app.ui2.FontCache
import app.usage.adapter.TopUsageAdapter
import app.usage2.BarDataBuilder
import app.usage2.BarDataGroups
import app.usage2.ChartEntry
import app.util2.ChartConfigurator
import app.util2.DateUtils
import app.util2.NumberFormatUtil
import app.util2.formatDecimalString
import app.util2.hideView
import app.util2.parseDoubleOrZero
import app.util2.parseFloatOrZero
import app.util2.showView
import animation.TouchListener
import chart.marker.ChartMarkerView
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.chooser.OptionItem
import com.pelnelio.scm.application.chooser.OptionItemImpl
import app.charging.ConsumedChartEntry
import app.charging.ProfileColors
import app.charging.UsageSummary
import app.charging.UsageSummary2
import app.charging.UsageTopValue
import com.pelnelio.tatapower.R
import decoration.GridSpacingDecoration
import galnotec.usage.viewmodel.EvUsageViewModel
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The month picker options, the selected unit and both result sets live on the fragment and are
 * read again on every redraw, so changing any of them only shows after the matching render method
 * runs.
 */
class EvUsageOverviewFragment : UsageChartFragment() {
    private lateinit var usageViewModel: EvUsageViewModel
    /**
     * Bound in onCreateView and cleared in onDestroy; every `binding!!` below throws if it runs
     * outside that window.
     */
    private var binding: FilterSheetBinding? = null
    /**
     * Backing rows for the KPI grid; cleared and refilled by updateSummaryList.
     */
    private val summaryItems = ArrayList<UsageTopValue>()

    /**
     * Defaults to the current month; the subtitle, in "MMMM yyyy" form, is what the request
     * methods parse to find the date range.
     */
    var selectedOption: OptionItem =
        OptionItemImpl(
            "0",
            getMlString(R.string.ML_Current_Month),
            DateUtils.instance.formatDate(Calendar.getInstance().time, "MMMM yyyy")
        )
    /**
     * Filled in onViewCreated with the current month and the twelve before it.
     */
    val monthOptions: ArrayList<OptionItem> = ArrayList()

    var usageDataSet: UsageSummary2? = null
    var usageSummary: UsageSummary? = null

    /**
     * Resets the view to a fresh state for the new profile: current month, the first unit option
     * (kWh, as buildUnitOptions adds "K" first), then a new request whose result redraws through
     * the observers.
     */
    override fun onProfileChanged() {
        clearViewCache()
        selectedOption = OptionItemImpl(
            "0",
            getMlString(R.string.ML_Current_Month),
            DateUtils.instance.formatDate(Calendar.getInstance().time, "MMMM yyyy")
        )
        usageUnit = buildUnitOptions().first()
        showSelectedOption(selectedOption)
        refreshUsageChart()
    }

    /**
     * Appends one legend row to the all-profiles legend container. The row is inflated with no
     * parent, so it takes its layout parameters from the container when added, and the context
     * cast means this only works while the fragment is attached to an Activity.
     */
    private fun addLegendItem(
        label: String,
        value: String,
        @ColorInt color: Int
    ) {
        val itemView = (context as Activity).getLayoutInflater()
            .inflate(R.layout.em_cell_usage_pie_legend, null)
        itemView.findViewById<TextView>(R.id.tvLegendText).text = label
        val colorView = itemView.findViewById<View>(R.id.tvLegendColor)
        val builder = DrawableBuilder()
        builder.config.defaultColor = color
        // Shape and color go into the drawable builder's config before build(), so the swatch is
        // drawn in the entry's slice color.
        builder.config.shape = 1
        colorView.setBackground(builder.build())
        itemView.findViewById<TextView>(R.id.tvLegendValue).text = value
        binding!!.llAllProfileLegends.addView(itemView)
    }

    /**
     * Picks the request by profile type, compared without case; a null profile goes to
     * requestUsageHistory, which then sends nothing.
     */
    fun refreshUsageChart() {
        if ("All Profiles".equals(userProfile?.getProfileType(), ignoreCase = true)) {
            requestAllProfilesUsage()
        } else {
            requestUsageHistory()
        }
    }

    /**
     * Draws the all-profiles donut from `usageSummary`, and hides the per-profile bar card and the
     * units-consumed row, since only one mode is shown at a time.
     */
    fun renderAllProfileChart() = binding!!.run {
        // Clears any highlight left from an earlier tap so the marker does not stay over a slice
        // that may no longer exist.
        chartUsageAllProfile.highlightValue(null, false)
        llAllProfileLegends.hideView()
        llAllProfile.showView()
        cvUsageGraph.hideView()
        llUnitsConsumed.hideView()
        val usage = usageSummary
        // A null summary or an empty entry list falls through to the no-usage state at the end.
        if (usage?.entries != null && usage.entries.isNotEmpty()) {
            chartUsageAllProfile.showView()
            tvNoUsage.hideView()
            chartUsageAllProfile.setExtraOffsets(0f, 0f, 0f, 0f)
            chartUsageAllProfile.description?.isEnabled = false
            chartUsageAllProfile.legend?.isEnabled = false
            chartUsageAllProfile.setUsePercentValues(false)

            // Center Text
            val s =
                (usage.totalConsumedKwh ?: "")
                    .let {
                        // Numeric totals are shown with three decimals, so "12.5" becomes
                        // "12.500"; any text that does not parse is shown as it came, and a null
                        // total becomes an empty string.
                        if (it.toDoubleOrNull() != null) {
                            String.format("%.3f", BigDecimal(it))
                        } else it
                    } +
                        " " + LabelUtils.getLabel(R.string.ML_kWH) + "\n" +
                        LabelUtils.getLabel(R.string.ML_Unit_consumed)

            val ss = SpannableString(s)
            // The string is always built with a newline between the total and the caption, so the
            // spans below split it there.
            val indexNewLine = s.indexOf("\n")
            if (indexNewLine != -1) {
                // First line: 2x size + bold
                ss.setSpan(RelativeSizeSpan(2f), 0, indexNewLine, 0)
                ss.setSpan(StyleSpan(Typeface.BOLD), 0, indexNewLine, 0)

                ss.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            GlobalAccess.getGlobalAppContext(),
                            R.color.textColorBlack3
                        )
                    ),
                    0,
                    s.length,
                    0
                )
                // The caption line keeps normal size; only the first line is doubled and made
                // bold, and the whole text gets one color.
                ss.setSpan(RelativeSizeSpan(1f), indexNewLine, s.length, 0)
            }

            chartUsageAllProfile.setCenterText(ss)

            chartUsageAllProfile.setDrawHoleEnabled(true)
            chartUsageAllProfile.setHoleColor(Color.WHITE)
            chartUsageAllProfile.setTransparentCircleColor(Color.WHITE)
            chartUsageAllProfile.setTransparentCircleAlpha(110)
            // Hole and transparent circle share a 75% radius, so the donut appears as a thin ring
            // around the center text.
            chartUsageAllProfile.setHoleRadius(75f)
            chartUsageAllProfile.setTransparentCircleRadius(75f)
            chartUsageAllProfile.setDrawCenterText(true)
            chartUsageAllProfile.setRotationAngle(270f)
            chartUsageAllProfile.setRotationEnabled(false)
            chartUsageAllProfile.setHighlightPerTapEnabled(true)
            chartUsageAllProfile.setDrawEntryLabels(false)

            // Entries
            val pieEntries = ArrayList<PieEntry>()
            val entries = usageSummary?.entries
            if (entries != null) {
                for (e in entries) {
                    // Values that do not parse as a number become 0, which gives the entry a
                    // zero-width slice while it still gets a legend row below.
                    val value = e.value.parseFloatOrZero()
                    pieEntries.add(
                        PieEntry(
                            value,
                            e.getLabel()
                        )
                    )
                }
            }
            val dataSet = PieDataSet(pieEntries, "Consumed kWh")
            dataSet.setDrawValues(false)
            dataSet.setValueTextSize(3f)
            dataSet.setDrawValues(false)
            // Colors
            binding!!.llAllProfileLegends.removeAllViews()
            val colors = ArrayList<Int>()
            // Colors are added in the same order as pieEntries, and MPAndroidChart pairs the nth
            // color with the nth slice, so this loop must keep walking the entries in the same
            // order.
            usageSummary?.entries?.forEach { entry ->
                val index = usageSummary?.entriesByProfile?.get(entry.profileId)?.indexOfFirst {
                    it.name.equals(entry.name, ignoreCase = true)
                } ?: -1
                if (index != -1) {
                    colors.add(
                        ProfileColors.colorPicker.colorFor(entry.profileId, index)
                    )
                    addLegendItem(
                        entry.getLabel(),
                        entry.value.parseDoubleOrZero()
                            .formatDecimalString(decimals = 3) + " " + LabelUtils.getLabel(R.string.ML_kWH),
                        ProfileColors.colorPicker.colorFor(entry.profileId, index),
                    )
                } else {
                    // Entries whose profile or name is not found in entriesByProfile get one fixed
                    // fallback color for both slice and swatch.
                    colors.add(Color.parseColor("#57B8FF"))
                    addLegendItem(
                        entry.getLabel(),
                        entry.value.parseDoubleOrZero()
                            .formatDecimalString(decimals = 3) + " " + LabelUtils.getLabel(R.string.ML_kWH),
                        Color.parseColor("#57B8FF"),
                    )
                }
            }
            dataSet.setColors(colors)
            val data = PieData(dataSet)
            data.setValueFormatter(EnergyValueFormatter(chartUsageAllProfile))
            chartUsageAllProfile.setDrawRoundedSlices(true)
            chartUsageAllProfile.data = data
            chartUsageAllProfile.setExtraOffsets(20f, 5f, 20f, 5f)
            // The marker shows details for a tapped slice, since values and entry labels are
            // turned off on the chart itself.
            chartUsageAllProfile.marker = PieChartMarkerView(requireContext(), chartUsageAllProfile)
            chartUsageAllProfile.invalidate()
            llAllProfileLegends.showView()
            rcvKpis.showView()
            updateSummaryList()
        } else {
            llAllProfileLegends.hideView()
            chartUsageAllProfile.hideView()
            tvNoUsage.showView()
            rcvKpis.hideView()
        }
    }

    /**
     * Builds the first and last day of the selected month as yyyy-MM-dd strings and asks the view
     * model for the all-profiles summary. For a 30-day month this gives day 01 and day 30 of that
     * month; getActualMaximum also covers 28, 29 and 31-day months. With no subtitle the current
     * month is used.
     */
    private fun requestAllProfilesUsage() {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val calendar = Calendar.getInstance()

        selectedOption.getSubtitle()?.let {
            calendar.time = DateUtils.instance.parseDateUs(it, "MMMM yyyy")
        } ?: run {
            calendar.time = Calendar.getInstance().time
        }

        calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
        val startDate = sdf.format(calendar.time)

        calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val endDate = sdf.format(calendar.time)

        hideLoader()
        usageViewModel.requestAllProfilesUsage(
            startDate,
            endDate
        )
    }

    /**
     * Same month range as requestAllProfilesUsage, but for the single current profile, sending its
     * id and type with the dates.
     */
    private fun requestUsageHistory() {
        hideLoader()

        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val calendar = Calendar.getInstance()

        selectedOption.getSubtitle()?.let {
            calendar.time = DateUtils.instance.parseDateUs(it, "MMMM yyyy")
        } ?: run {
            calendar.time = Calendar.getInstance().time
        }

        calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
        val startDate = sdf.format(calendar.time)
        calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val endDate = sdf.format(calendar.time)

        // With no profile loaded the method stops here and no request is sent, after the loader
        // has already been hidden.
        val user = userProfile ?: return

        usageViewModel.requestUsage(
            startDate,
            endDate,
            user.getProfileId(),
            user.getProfileType()
        )
    }

    /**
     * Turns each day of `usageDataSet` into one chart entry that carries a "dd MMM" date label and
     * a value label in the selected unit; an empty or null day list gives an empty result.
     */
    private fun buildChartEntries(): ArrayList<ChartEntry> {
        if (usageDataSet?.days.isNullOrEmpty()) {
            return ArrayList()
        }
        val entries = ArrayList<ChartEntry>(usageDataSet!!.days.size)
        for (i in 0 until usageDataSet!!.days.size) {
            val dateLabel = if (usageDataSet!!.days.size < i) {
                ""
            } else {
                DateUtils.convertDate(
                    usageDataSet!!.days[i].day,
                    "yyyy-MM-dd",
                    "dd MMM",
                    false
                )
            }
            var valueLabel = ""
            if (usageDataSet!!.days.size >= i) {
                val unitLabel = getUnitLabel()
                // Value label per unit: "T" shows time with two decimals and the unit label after
                // it, for example "45.5" becomes "45.50m"; "K" shows kWh with three decimals and
                // the label after it; "C" puts the currency label in front of the amount with two
                // decimals.
                when (usageUnit.getId()) {
                    "T" -> valueLabel = usageDataSet!!.days[i].time.parseDoubleOrZero()
                        .formatDecimalString(decimals = 2) + unitLabel

                    "K" -> valueLabel = usageDataSet!!.days[i].consumedKwh.parseDoubleOrZero()
                        .formatDecimalString(decimals = 3) + unitLabel

                    "C" -> valueLabel = unitLabel + usageDataSet!!.days[i].moneySpent
                        .parseDoubleOrZero().formatDecimalString(decimals = 2)
                }
            }
            val barData = ConsumedChartEntry(usageDataSet!!.days[i], dateLabel, valueLabel)
            // The flags tell ConsumedChartEntry which of its values the bar uses: the first for
            // time, the second for money, and neither for kWh.
            when (usageUnit.getId()) {
                "T" -> barData.useFirstValue = true
                "K" -> {}
                "C" -> barData.useSecondValue = true
            }
            entries.add(barData)
        }
        return entries
    }

    /**
     * Suffix or prefix used in value labels and the marker: "m" for minutes, the kWh label for
     * "K", and a currency symbol for anything else.
     */
    fun getUnitLabel(): String {
        return when (usageUnit.getId()) {
            "T" -> "m"
            "K" -> getMlString(R.string.ML_DASHBOARD_Anchor_KWH)
            else -> {
                if (CurrencySymbols.getSymbol().equals("₹", false))
                    CurrencySymbols.getSymbol()!! else "₹"
            }
        }
    }

    /**
     * Returns the unit choices in a fixed order, kWh first, which onProfileChanged relies on to
     * pick its default; the money label has its "[currencyFormat]" token replaced with the
     * currency symbol.
     */
    fun buildUnitOptions(): ArrayList<OptionItem> {
        val options = ArrayList<OptionItem>()
        options.add(OptionItemImpl("K", getMlString(R.string.ML_Units_Consumed_kwh)))
        options.add(OptionItemImpl("T", getMlString(R.string.ML_Time_Charged_Minutes)))
        val label = getMlString(R.string.ML_Money_Spent)
        val currencySymbol =
            if (CurrencySymbols.getSymbol().equals("₹", false))
                CurrencySymbols.getSymbol()!! else "₹"
        options.add(OptionItemImpl("C", label.replace("[currencyFormat]", currencySymbol, false)))
        return options
    }

    /**
     * Draws the per-profile bar chart from `usageDataSet` and hides the all-profiles block. An
     * empty or null day list shows the no-data text and makes the chart invisible, so it keeps its
     * space in the layout.
     */
    fun renderUsageHistory() = binding!!.run {
        llAllProfile.hideView()
        cvUsageGraph.showView()
        if (usageDataSet?.days.isNullOrEmpty()) {
            tvNoUsageData.showView()
            usageChart.visibility = View.INVISIBLE
            rcvKpis.hideView()
            llUnitsConsumed.hideView()
        } else {
            tvNoUsageData.hideView()
            usageChart.showView()
            rcvKpis.showView()
            llUnitsConsumed.showView()
            tvUnitCosumedValue.text = buildString {
                append(usageDataSet!!.totalConsumedKwh.parseDoubleOrZero().formatDecimalString(decimals = 3))
                append(" ")
                append(getMlString(R.string.ML_kWH))
            }
            // buildChartEntries is called again further down only to count the bars, so both calls
            // must yield the same number of entries.
            val entries = buildChartEntries()

            usageChart.clear()
            val data = BarData()
            usageChart.setExtraOffsets(if (usageUnit.getId() == "T") 15f else 0f, 0f, 0f, 20f)
            val tempChartData = BarDataGroups(ArrayList<BarDataBuilder>(entries.size), null)
            val tempChartDataLabels = ArrayList<String>(entries.size)
            val tempGroups = HashMap<String, Any?>(entries.size)
            // Groups entries by the label the data provider gives them. The HashMap holds the
            // groups while the separate label list keeps first-seen order, since a HashMap does
            // not keep order; for labels A, B, A the result is group A with two bars, then group B
            // with one.
            for (entry in entries) {
                val label = dataProvider.getLabel(entry)
                var list = (tempGroups[label]) as? BarDataBuilder
                if (list == null) {
                    list = BarDataBuilder(ArrayList<Any>(), null)
                }
                if (!tempChartDataLabels.contains(label)) {
                    tempChartDataLabels.add(label)
                }
                list.addBar(entry)
                list.setTitle(label)
                tempGroups[label] = list
            }
            for (label in tempChartDataLabels) {
                val barGroup = tempGroups[label]
                tempChartData.barGroups.add(barGroup as BarDataBuilder)
            }

            // GroupedBarChartBuilder turns the ordered groups into BarData; the formatter reads
            // each group's first bar for its axis text.
            val helper = GroupedBarChartBuilder(
                tempChartData, dataProvider
            )
            helper.valueFormatter = UsageChartFormatter(tempChartData)
            helper.showShadow = false
            helper.axisDependency = YAxis.AxisDependency.LEFT
            helper.barSpacing = 0.5f
            helper.highlightEnabled = true
            helper.shadowColor =
                ThemeUtils.resolveColorAttr(requireActivity(), R.attr.scmTextColorBlack)
            helper.buildChartData(data)

            val combinedData = CombinedData()
            combinedData.setData(data)

            // The configurator collects chart settings and applies them all in build(), so every
            // setter must come before that call.
            val configurator = ChartConfigurator(usageChart)
            configurator.setLeftAxisOptions(false, false)
            configurator.setAxisVisibility(true, true, false)
            configurator.setData(combinedData)
            configurator.setXAxisLabelColor(ThemeUtils.resolveColorAttr(requireActivity(), R.attr.scmTextColorTertiary))
            val xAxisFormatter = UsageChartFormatter(tempChartData)
            configurator.setXAxisValueFormatter(xAxisFormatter)
            // The x-axis formatter is disabled after it is handed to the configurator, so any
            // effect it has on the axis depends on how ScmValueFormatter reads this flag.
            xAxisFormatter.enabled = false
            configurator.setHighlightFullBar(true)
            configurator.setLeftValueFormatter(chartFormatter)

            configurator.setLeftAxisLabelColor(ThemeUtils.resolveColorAttr(usageChart.context, R.attr.scmTextColorTertiary))
            configurator.setRightAxisLabelColor(ThemeUtils.resolveColorAttr(usageChart.context, R.attr.scmTextColorTertiary))
            configurator.setRightValueFormatter(chartFormatter)

            configurator.setLabelTextSize(9f)
            // The marker shows the tapped day's values, using the same unit label as the bar
            // labels.
            configurator.setMarker(
                ChartMarkerView(
                    usageChart.context, usageChart,
                    UsageMarkerView(
                        getUnitLabel(), usageDataSet!!
                    ), ThemeUtils.getButtonColor()
                )
            )
            configurator.setXAxisTypeface(FontCache.instance.loadTypeface(usageChart.context))
            configurator.setLeftAxisTypeface(FontCache.instance.loadTypeface(usageChart.context))
            configurator.setLabelTypeface(FontCache.instance.loadTypeface(usageChart.context))

            configurator.setNoDataTextSize(11f)
            configurator.setLineSpacing(1.15f)
            configurator.setGridColor(ThemeUtils.getTextColorPrimary(usageChart.context))
            configurator.setYMaximum(4f)
            configurator.setYMinimum(4f)
            configurator.setAnimationDuration(1200)
            configurator.setAnimationEasing(Easing.EaseInQuad)
            configurator.build()

            usageChart.w(buildChartEntries().size - 1, usageChart.barData.barWidth, 1500L)

            usageChart.setOnTouchListener(
                TouchListener(
                    this
                )
            )
            usageChart.invalidateOutline()
            usageChart.invalidate()
            // The bar chart legend is one row naming the selected unit, rebuilt on each render.
            binding!!.layLegends.removeAllViews()
            val unitLabel = when (usageUnit.getId()) {
                "K" -> getMlString(R.string.ML_Units_Consumed_kwh)
                "T" -> getMlString(R.string.ML_Time_Charged_Minutes)
                "C" -> {
                    val label = getMlString(R.string.ML_Money_Spent)
                    val currencySymbol =
                        if (CurrencySymbols.getSymbol().equals("₹", false))
                            CurrencySymbols.getSymbol()!! else "₹"
                    label.replace("[currencyFormat]", currencySymbol, false)

                }

                else -> ""
            }
            val color1 = Color.parseColor("#295FCC")
            val itemView = (context as Activity).getLayoutInflater()
                .inflate(R.layout.cell_item_usage_history_legend, null)
            itemView.findViewById<TextView>(R.id.tvLegendText).text = unitLabel
            val cd = itemView.findViewById<View>(R.id.tvLegendColor)
            val builder = DrawableBuilder()
            builder.config.defaultColor = color1
            builder.config.shape = 1
            cd.setBackground(builder.build())
            binding!!.layLegends.addView(itemView)
            updateSummaryList()
        }
    }

    /**
     * Repeats the request named by an API response tag; used by the retry dialog listener. Any
     * other tag does nothing.
     */
    fun handleUsageResponse(tag: String?) {
        if (tag == "GET_USAGE") {
            requestUsageHistory()
        } else if (tag == "GET_USAGE_ALL_PROFILES") {
            requestAllProfilesUsage()
        }
    }

    fun showSelectedOption(option: OptionItem) {
        binding!!.tvSelectedMonth.text = option.getTitle()
    }

    /**
     * Fills the KPI grid with sessions, money spent and discount availed. The per-profile totals
     * are used when `usageDataSet` is set and the profile is not "All Profiles"; otherwise the
     * all-profiles totals are used, and if neither applies the grid is left empty.
     */
    private fun updateSummaryList() {
        summaryItems.clear()
        if (usageDataSet != null && !"All Profiles".equals(
                userProfile?.getProfileType(),
                ignoreCase = true
            )
        ) {
            summaryItems.add(
                UsageTopValue(
                    getMlString(R.string.ML_Charging_Sessions),
                    usageDataSet!!.totalSessions,
                    GlobalAccess.getGlobalAppContext().getResources()
                        .getString(R.string.scm_charging_station)
                )
            )
            summaryItems.add(
                UsageTopValue(
                    getMlString(R.string.ML_Money_spent),
                    NumberFormatUtil.formatAmount(usageDataSet!!.totalMoneySpent, 2),
                    GlobalAccess.getGlobalAppContext().getResources()
                        .getString(R.string.scm_rupee_symbol)
                )
            )
            summaryItems.add(
                UsageTopValue(
                    getMlString(R.string.ML_Discount_availed),
                    NumberFormatUtil.formatAmount(usageDataSet!!.totalDiscountAvailed, 2),
                    GlobalAccess.getGlobalAppContext().getResources()
                        .getString(R.string.scm_discount_availed)
                )
            )
        } else {
            if (usageSummary != null) {
                summaryItems.add(
                    UsageTopValue(
                        getMlString(R.string.ML_Charging_Sessions),
                        usageSummary!!.totalSessions,
                        GlobalAccess.getGlobalAppContext().getResources()
                            .getString(R.string.scm_charging_station)
                    )
                )
                summaryItems.add(
                    UsageTopValue(
                        getMlString(R.string.ML_Money_spent),
                        NumberFormatUtil.formatAmount(usageSummary!!.totalMoney, 2),
                        GlobalAccess.getGlobalAppContext().getResources()
                            .getString(R.string.scm_rupee_symbol)
                    )
                )
                summaryItems.add(
                    UsageTopValue(
                        getMlString(R.string.ML_Discount_availed),
                        NumberFormatUtil.formatAmount(usageSummary!!.totalDiscount, 2),
                        GlobalAccess.getGlobalAppContext().getResources()
                            .getString(R.string.scm_discount_availed)
                    )
                )
            }
        }

        // The adapter is created on the first call only; later calls refill the same
        // `summaryItems` list and just notify the existing adapter.
        if ((binding!!.rcvKpis.adapter) == null) {
            val adapter = TopUsageAdapter(summaryItems)
            binding!!.rcvKpis.adapter = adapter
        } else {
            binding!!.rcvKpis.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Gives the bar chart its axis text: each group's label comes from the first bar in that
     * group, and per-bar labels are left empty.
     */
    class UsageChartFormatter(var chartData: BarDataGroups?) : ScmValueFormatter() {
        override fun formatIndex(index: Int): String {
            // Indexes outside the group list, and groups whose first bar is not a
            // ConsumedChartEntry, give an empty label.
            return if (chartData != null && index < chartData!!.barGroups.size && chartData!!.barGroups[index].bars[0] is ConsumedChartEntry)
               ( chartData!!.barGroups[index].bars[0] as ConsumedChartEntry).primaryLabel
            else
               ""
        }

        /**
         * Returns the second-line label stored in the group's first bar.
         */
        override fun getSecondaryFormattedValue(index: Int, axis: AxisBase?): String {
            return if (chartData != null && chartData!!.barGroups[index].bars[0] is ConsumedChartEntry)
                (chartData!!.barGroups[index].bars[0] as ConsumedChartEntry).secondaryLabel
            else
                ""
        }

        override fun getBarLabel(barEntry: BarEntry?): String {
            return ""
        }

        override fun getBarStackedLabel(value: Float, stackedEntry: BarEntry?): String {
            return ""
        }
    }

    /**
     * When the no-connection dialog's retry is pressed, repeats the request that failed by passing
     * the failed response's tag to handleUsageResponse.
     */
    internal class UsageRetryListener(
        private val fragment: EvUsageOverviewFragment,
        private val response: ApiResponse
    ) : NoConnectionDialogFragment.RetryListener {
        override fun onRetry() {
            fragment.handleUsageResponse(response.tag)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.em_usage_overview_fragment, container, false)
        binding = FilterSheetBinding.bind(rootView)
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * Builds the month picker list, sets kWh as the starting unit and sends the first request,
     * then sets up the KPI grid and the month selection controls.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        monthOptions.clear()

        val calendar = Calendar.getInstance()
        monthOptions.add(
            OptionItemImpl(
                "0",
                getMlString(R.string.ML_Current_Month),
                DateUtils.instance.formatDate(calendar.time, "MMMM yyyy")
            )
        )
        // Adds the twelve previous months with ids "1" to "12", stepping the calendar back one
        // month each time, so the list ends one year before the current month. These options use
        // the month name as both title and subtitle, while option "0" has the "current month"
        // title.
        var i = 1
        while (i < 13) {
            calendar.add(Calendar.MONTH, -1)
            monthOptions.add(
                OptionItemImpl(
                    i.toString(),
                    DateUtils.instance.formatDate(calendar.time, "MMMM yyyy"),
                    DateUtils.instance.formatDate(calendar.time, "MMMM yyyy")
                )
            )
            i++
        }
        showSelectedOption(selectedOption)
        usageUnit = OptionItemImpl("K", getMlString(R.string.ML_Units_Consumed_kwh))
        refreshUsageChart()
        binding!!.run {
            rcvKpis.setHasFixedSize(true)
            // Two-column grid; the spacing decoration also assumes two columns, so the two values
            // must match.
            rcvKpis.layoutManager = GridLayoutManager(rcvKpis.getContext(), 2, RecyclerView.VERTICAL, false)
            rcvKpis.itemAnimator = DefaultItemAnimator()
            val spacingPx = GlobalAccess.getGlobalAppContext().resources
                .getDimension(R.dimen.margin_8dp).toInt()
            rcvKpis.addItemDecoration(GridSpacingDecoration(2, spacingPx))

            // Tapping the date row acts as a tap on the filter button, so both open the same
            // selection.
            rlDateSelection.setOnClickListener(
                View.OnClickListener { binding?.btnFilterOption?.performClick() }
            )
            btnFilterOption.setOnClickListener(app.usage3.ClickDispatcher(this@EvUsageOverviewFragment, 0))
        }
    }

    override fun getHeaderConfig() = this.buildAddressHeader(
        false,
        userProfile,
        ClickDispatcher(this, 27)
    )

    /**
     * Each result that arrives is stored and then drawn at once; the observers are tied to this
     * fragment's lifecycle. usageViewModel must already be set by onRefresh, or this lateinit
     * access throws.
     */
    override fun onReset() {
        usageViewModel.usage.observe(this) { data ->
            usageDataSet = data
            renderUsageHistory()
        }
        usageViewModel.usageAllProfiles.observe(this) { data ->
            usageSummary = data
            renderAllProfileChart()
        }
        usageViewModel.state.observe(this, FragmentObserver(this, 12))
    }

    override fun onRefresh() {
        // Creates or fetches the view model scoped to this fragment; this has to happen before
        // onReset subscribes and before any request method runs.
        usageViewModel = ViewModelProvider(this).get(EvUsageViewModel::class.java)
    }

    /**
     * Created on first use and then reused for both y-axis value formatters in the bar chart.
     */
    private val chartFormatter: ScmValueFormatter by lazy { AmountAxisFormatter(this) }

    companion object
}
