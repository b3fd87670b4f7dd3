/*
 * Shows the user's usage beside their previous year, a zip or peer average and a utility average
 * as a grouped bar chart, with a legend, summary cards and a spoken description of the values.
 * onViewCreated picks the service type from the selected address, builds the default filter and
 * wires the filter button and utility buttons; onReset subscribes observers to the view model's
 * LiveData, and loadCompareData sends the comparison request. The apply methods merge response
 * records into compareDataSet, whose allCompareItems list renderUsageGraph turns into bars.
 * compareDataSet, compareFilterData and serviceType are shared across the methods, and views are
 * reached through findCachedView's cache, which is emptied when the view is destroyed.
 */
package app.usage6

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.address.ServiceAddressHelper
import app.base2.BasePickerFragment
import app.callbacks2.EventListener
import app.charts.scm.ChartEntryGroup
import app.charts.scm.GraphMarker
import app.charts.scm.GroupedBarChartDataBuilder
import app.charts.scm.LineChartDataBuilder
import app.charts.scm.ScmValueFormatter
import app.charts.scm.SortableChartEntry
import app.currency.CurrencySymbols
import app.drawable.DrawableBuilder
import app.features.FeatureFlags
import app.filter.UsageCompareSheet
import app.metrics.codec.ResourceUtils
import app.ui2.CheckedChangeListener
import app.ui2.FontCache
import app.maintenance.ui.NoConnectionDialogFragment
import app.usage2.BarComparator
import app.usage2.BarDataBuilder
import app.usage2.BarDataGroups
import app.usage2.ChartEntry
import app.usage2.BitmapHolder
import app.usage2.CompareFilterState
import app.usage2.ComparisonResponse
import app.usage2.ConsumptionEntry
import app.usage2.ListAppendCallback
import app.usage2.ProjectedUsageSummary
import app.usage2.UsageRecord
import app.usage2.UsageSummary2
import app.usage2.UsageTopValueItem
import app.usage2.WeatherDay
import app.util2.AppUtils
import app.util2.ChartConfigurator
import app.util2.CommonHelper
import app.util2.DateUtils
import app.util2.ModuleNavigator
import app.util2.NumberFormatUtil
import app.util2.LowercaseMapper
import com.github.mikephil.charting.charts.CombinedChart
import com.google.android.flexbox.FlexboxLayout
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.IconTextView
import com.pelnelio.scm.application.widget.SCMRadioButton
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.scm.application.widget.SegmentedGroup
import com.pelnelio.tatapower.R
import usage.viewmodel.UsageViewModel
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CompareUsageFragment : UsageChartFragment(), EventListener {

    /**
     * Holds the merged comparison series. While it is null, the apply methods and summary builders
     * skip their updates through safe calls, and renderUsageGraph shows the no-data state.
     */
    var compareDataSet: UsageSummary2? = null

    /**
     * Assigned in initViewModel; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: UsageViewModel

    /**
     * Count of utility buttons made visible by setupUtilityButtons; the segmented control appears
     * only when the count exceeds 1.
     */
    var utilityCount = 0
    /**
     * Maps a view id to its view. findCachedView fills it lazily, and clearViewCache empties it so
     * views of a destroyed layout are not returned.
     */
    val viewCache113 = LinkedHashMap<Int, View>()

    /**
     * Compared in updateSummaryList: the monthly budget card is left out while this equals "2".
     */
    var lastCompareType: String = ""
    /**
     * The same list instance is handed to TopUsageAdapter, so updateSummaryList clears and refills
     * it in place instead of replacing it.
     */
    val summaryItems = ArrayList<UsageTopValueItem>()
    /**
     * yyyy-MM-dd bounds of the current month, set by updateDateRange and passed to the
     * projected-usage fetches.
     */
    var startDate: String = ""
    var endDate: String = ""

    // Gallons per hundred cubic feet
    val gasConversionFactor = 748.051948057191
    /**
     * Built only on first access, so every chart redraw reuses one CurrencyValueFormatter as the
     * left-axis formatter.
     */
    val lazyPresenter = lazy { CurrencyValueFormatter(this) }

    /**
     * Bar heights and colours of the compare chart, and the key its bars are grouped by: each
     * ConsumptionEntry's consumed value and colour code, grouped by its month label.
     */
    val usageDataProvider = object : BarComparator() {
        override fun getBarValue(entry: ChartEntry): Float = entry.value

        // Color.parseColor throws IllegalArgumentException for a malformed colour code, which
        // would abort building the chart.
        override fun getColor(entry: ChartEntry): Int =
            if (entry is ConsumptionEntry) Color.parseColor(entry.data.colorCode) else super.getColor(entry)

        override fun getLabel(entry: ChartEntry): String =
            if (entry is ConsumptionEntry) entry.label else super.getLabel(entry)
    }
    /**
     * Read once when the fragment is constructed. When true, the zip and utility series get peer
     * and overall-average wording in the legend and title.
     */
    var isPeerMode = SharedUser.isUtilityTypeFour()
    /**
     * The 3 selects which handler CheckedChangeListener runs; setupUtilityButtons attaches it only
     * after the buttons have been reset.
     */
    val utilityCheckedListener = CheckedChangeListener(this, 3)

    /**
     * Filled circle (shape 1) in the given colour, used for the series swatches inside
     * CompareMarker.
     */
    private fun createLegendDrawable(color: Int): Drawable {
        val drawableBuilder = DrawableBuilder()
        val config = drawableBuilder.config
        config.defaultColor = color
        config.shape = 1
        return drawableBuilder.build()
    }

    /**
     * Checks the title first, then serviceType. For "C", "K" or "W", serviceType 3 gives an
     * upper-cased CCF label. For those titles, 1 or 4 gives the billing type under utility type
     * five and kWh otherwise, and any other service type gives HCF. "D" gives the currency symbol
     * and any other title gives gallons. For example, title "W" with serviceType 2 yields HCF.
     */
    override fun getUnitLabel(): String {
        when (compareFilterData.filterSelection.title) {
            "C", "K", "W" -> {
                val i = serviceType
                if (i != 1) {
                    if (i == 3) {
                        return getLabel(R.string.ML_DASHBOARD_Anchor_CCF).uppercase(Locale.getDefault())
                    }
                    if (i != 4) {
                        return getLabel(R.string.ML_DASHBOARD_Anchor_HCF)
                    }
                }
                return if (SharedUser.isUtilityTypeFive()) {
                    compareDataSet?.billingType ?: ""
                } else {
                    getLabel(R.string.ML_DASHBOARD_Anchor_KWH)
                }
            }
            "D" -> {
                return if (CurrencySymbols.getSymbol().equals("₹", ignoreCase = false)) CurrencySymbols.getSymbol()!! else "₹"
            }
            else -> return getLabel(R.string.ML_DASHBOARD_Anchor_Gallon)
        }
    }

    /**
     * Inflates one legend cell with text and a filled circle of colour i and appends it to
     * layLegends, so items appear in call order. The fragment's context must be an Activity; if
     * layLegends is not found, the cell is built but never added.
     */
    fun addLegendItem(
        str: String?,
        i: Int
    ) {
        val inflate = (context as Activity).layoutInflater.inflate(
            R.layout.cell_item_usage_history_legend, null as ViewGroup?
        )
        (inflate.findViewById<View>(R.id.tvLegendText) as TextView).text = str
        val findViewById = inflate.findViewById<View>(R.id.tvLegendColor)
        val drawableBuilder = DrawableBuilder()
        val config = drawableBuilder.config
        config.defaultColor = i
        config.shape = 1
        findViewById.background = drawableBuilder.build()
        val legends = findCachedView(R.id.layLegends) as FlexboxLayout?
        legends?.addView(inflate)
    }

    /**
     * Converts the current and previous periods of a response into UsageRecords. The plotted value
     * depends on the title: "D" takes the amount, "G" takes consumption times gasConversionFactor,
     * and any other title takes raw consumption. For example, consumption 2.0 under "G" becomes
     * about 1496.1.
     */
    fun applyCompareData(i: ComparisonResponse) {
        val arrayList = ArrayList<UsageRecord>()
        val size = i.currentItems.size
        var i2 = 0
        while (i2 < size) {
            val usageRecord = UsageRecord()
            usageRecord.setMonth(i.currentItems[i2].month)
            usageRecord.setYear(i.currentItems[i2].year)
            if (compareFilterData.filterSelection.title == "D") {
                usageRecord.consumed = i.currentItems[i2].amount
            } else if (compareFilterData.filterSelection.title == "G") {
                usageRecord.consumed = i.currentItems[i2].consumption * gasConversionFactor
            } else {
                usageRecord.consumed = i.currentItems[i2].consumption
            }
            // A null or blank colour from the data set falls back to a fixed default, so every
            // record carries a colour code that Color.parseColor can read.
            val currentColor = compareDataSet?.compareCurrentColor
            usageRecord.colorCode =
                if (currentColor == null || currentColor.trim().isEmpty()) "#0ee14c" else currentColor
            // segmentId becomes the record's type, which CompareMarker matches against "Current"
            // and "Previous" to pick the row it fills.
            usageRecord.setType(i.currentItems[i2].segmentId)
            arrayList.add(usageRecord)
            i2 += 1
        }
        val arrayList2 = ArrayList<UsageRecord>()
        val size2 = i.previousItems.size
        var i3 = 0
        while (i3 < size2) {
            val usageRecord2 = UsageRecord()
            usageRecord2.setMonth(i.previousItems[i3].month)
            usageRecord2.setYear(i.previousItems[i3].year)
            if (compareFilterData.filterSelection.title == "D") {
                usageRecord2.consumed = i.previousItems[i3].amount
            } else if (compareFilterData.filterSelection.title == "G") {
                usageRecord2.consumed = i.previousItems[i3].consumption * gasConversionFactor
            } else {
                usageRecord2.consumed = i.previousItems[i3].consumption
            }
            val comparePreviousColor = compareDataSet?.comparePreviousColor
            usageRecord2.colorCode =
                if (comparePreviousColor == null || comparePreviousColor.trim().isEmpty()) "#ff6300" else comparePreviousColor
            usageRecord2.setType(i.previousItems[i3].segmentId)
            arrayList2.add(usageRecord2)
            i3 += 1
        }
        // These lists feed the legend, the marker colours and the spoken description.
        // allCompareItems is not cleared here, so anything already in it ends up after the
        // inserted records.
        compareDataSet?.compareMePrevious = arrayList2
        compareDataSet?.compareMeCurrent = arrayList
        // Previous items go in at index 0 and the current list is then inserted right after the
        // whole previous list. For previous [P1,P2] and current [C1,C2] the result starts
        // P1,P2,C1,C2. Later code depends on this ordering, so change both inserts together.
        compareDataSet?.allCompareItems?.addAll(0, arrayList2)
        compareDataSet?.allCompareItems?.addAll(arrayList2.size, arrayList)
    }

    /**
     * Closes a visible compare sheet, shows the loader and refreshes the title. It then sends one
     * authenticated "GET_COMPARE" request built from the current user and the filter. The reply is
     * not handled in this method.
     */
    fun loadCompareData() {
        val filterSheet = UsageCompareSheet.current
        if (filterSheet != null && filterSheet.isVisible) {
            UsageCompareSheet.current?.dismiss()
        }

        showLoader()
        updateMeterTitle()
        val calendar = Calendar.getInstance()
        // The fallback date is yesterday.
        calendar.add(Calendar.DATE, -1)
        val time = calendar.time
        DateUtils.instance.formatDate(compareFilterData.filterSelection.selectedDate ?: time, "yyyy-MM-dd")
        DateUtils.instance.formatDate(compareFilterData.filterSelection.selectedDate ?: time, "yyyy-MM-dd")
        DateUtils.instance.formatDate(compareFilterData.filterSelection.selectedDate ?: time, "yyyy-MM-dd")
        showLoader()
        // Request type: amount for dollars, gallons, otherwise consumption
        val str = when (compareFilterData.filterSelection.title) {
            "C" -> "K"
            "D" -> "R"
            "G" -> "G"
            "K" -> "K"
            "W" -> "K"
            else -> "K"
        }

        val usageApi = viewModel.usageApi
        val evaluationUsageData = HashMap<String, Any>()
        // Only used for water, where it adds Mode "B".
        val isSelected = compareFilterData.filterSelection.isSelected
        val compareType = compareFilterData.filterSelection.subtitle
        val userData = CommonHelper.getCurrentUserData()
        evaluationUsageData["UtilityAccountNumber"] =
            userData?.utilityAccountNumberDecoded.orEmpty()
        evaluationUsageData["AccountNumber"] = userData?.accountNumber.orEmpty()
        evaluationUsageData["UserId"] = userData?.userId.orEmpty()
        evaluationUsageData["CustomerNo"] = userData?.customerNumber.orEmpty()
        evaluationUsageData["Type"] = str

        // Service type 2 sends "W" and 3 sends "g"; 1 and any unlisted value, including 4, send
        // "e".
        when (serviceType) {
            1 -> {
                evaluationUsageData["MeterType"] = "e"
            }

            2 -> {
                evaluationUsageData["MeterType"] = "W"
                if (isSelected) {
                    evaluationUsageData["Mode"] = "B"
                }
            }

            3 -> {
                evaluationUsageData["MeterType"] = "g"
            }

            else -> {
                evaluationUsageData["MeterType"] = "e"
            }
        }
        evaluationUsageData["CompareMeType"] = compareType
        evaluationUsageData["LanguageCode"] = CommonHelper.getLanguageCode()
        // UtilityId is sent as 0 on every request.
        evaluationUsageData["UtilityId"] = 0

        // Utility type four uses a different endpoint; the path goes through
        // CommonHelper.getApiUrl before sending.
        usageApi.sendWithAuth(
            CommonHelper.getApiUrl(
                if (SharedUser.isUtilityTypeFour()) "https://portal-api.example/PortalAPI/CompareMe/GetCompareMeNew"
                else "https://portal-api.example/PortalAPI/CompareMe/GetCompareMe"
            ),
            "GET_COMPARE",
            evaluationUsageData
        )
    }

    /**
     * Builds utility-average records typed "Utility". Under subtitle "3" or "4", the previous-year
     * records are removed from allCompareItems and these go first. Under "1" they are appended at
     * the end. Under "2" or any other subtitle they are kept only in compareMeUtility and are not
     * charted.
     */
    fun applyUtilityData(i: ComparisonResponse) {
        val arrayList = ArrayList<UsageRecord>()
        val size = i.compareItems.size
        var i2 = 0
        while (i2 < size) {
            val usageRecord = UsageRecord()
            usageRecord.setMonth(i.compareItems[i2].month)
            usageRecord.setYear(i.compareItems[i2].year)
            if (compareFilterData.filterSelection.title == "D") {
                usageRecord.consumed = i.compareItems[i2].amount
            } else if (compareFilterData.filterSelection.title == "G") {
                usageRecord.consumed = i.compareItems[i2].consumption * gasConversionFactor
            } else {
                usageRecord.consumed = i.compareItems[i2].consumption
            }
            usageRecord.type = "Utility"
            val utilityColor = compareDataSet?.compareUtilityColor
            usageRecord.colorCode =
                if (utilityColor == null || utilityColor.trim().isEmpty()) "#e10ded" else utilityColor
            arrayList.add(usageRecord)
            i2 += 1
        }
        compareDataSet?.compareMeUtility = arrayList
        val type = compareFilterData.filterSelection.subtitle
        if (type == "3" || type == "4") {
            // removeAll drops every item equal to one in compareMePrevious; the !! requires
            // compareDataSet to still be non-null at this point.
            compareDataSet?.allCompareItems?.removeAll(compareDataSet!!.compareMePrevious)
            compareDataSet?.allCompareItems?.addAll(0, arrayList)
            return
        } else if (type == "1") {
            // In mode "1" the final order is previous, then current, then utility and zip in the
            // order their responses are applied. That order sets the bar order inside each label
            // group.
            compareDataSet?.allCompareItems?.addAll(arrayList)
            return
        } else {
            return
        }
    }

    /**
     * Same merge as applyUtilityData, for zip-average records typed "Zip" and stored in
     * compareMeZip.
     */
    fun applyZipData(i: ComparisonResponse) {
        val arrayList = ArrayList<UsageRecord>()
        val size = i.compareItems.size
        var i2 = 0
        while (i2 < size) {
            val usageRecord = UsageRecord()
            usageRecord.setMonth(i.compareItems[i2].month)
            usageRecord.setYear(i.compareItems[i2].year)
            if (compareFilterData.filterSelection.title == "D") {
                usageRecord.consumed = i.compareItems[i2].amount
            } else if (compareFilterData.filterSelection.title == "G") {
                usageRecord.consumed = i.compareItems[i2].consumption * gasConversionFactor
            } else {
                usageRecord.consumed = i.compareItems[i2].consumption
            }
            usageRecord.type = "Zip"
            val zipColor = compareDataSet?.compareZipAllocationColor
            usageRecord.colorCode =
                if (zipColor == null || zipColor.trim().isEmpty()) "#00fbe5" else zipColor
            arrayList.add(usageRecord)
            i2 += 1
        }
        compareDataSet?.compareMeZip = arrayList
        val type = compareFilterData.filterSelection.subtitle
        if (type == "3" || type == "4") {
            compareDataSet?.allCompareItems?.removeAll(compareDataSet!!.compareMePrevious)
            compareDataSet?.allCompareItems?.addAll(0, arrayList)
            return
        } else if (type == "1") {
            compareDataSet?.allCompareItems?.addAll(arrayList)
            return
        } else {
            return
        }
    }

    /**
     * Requests projected usage for the month between startDate and endDate. Solar (4) uses the
     * electric fetch. Any other serviceType requests nothing after the loader is shown.
     */
    fun fetchDataForType() {
        showLoader()
        when (serviceType) {
            1 -> viewModel.fetchProjectedElectric(startDate, endDate)
            2 -> viewModel.fetchProjectedWater(startDate, endDate)
            3 -> viewModel.fetchProjectedGas(startDate, endDate)
            4 -> viewModel.fetchProjectedElectric(startDate, endDate)
        }
    }

    /**
     * Sets endDate to the month's last day before setting startDate to its first, so both stay in
     * the current month. For a 30-day month the days are 30 and 01.
     */
    fun updateDateRange() {
        val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val calendar: Calendar = Calendar.getInstance()
        calendar[Calendar.DATE] = calendar.getActualMaximum(Calendar.DATE)
        endDate = sdf.format(calendar.time)
        calendar[Calendar.DATE] = calendar.getActualMinimum(Calendar.DATE)
        startDate = sdf.format(calendar.time)
    }

    /**
     * Redraws the comparison from compareDataSet.allCompareItems. With data, it builds grouped
     * bars, an optional water-allocation line, the axes and marker, and an accessibility
     * description. Without data, the chart is made invisible but keeps its space, and the no-data
     * text, summary and legend are still refreshed.
     */
    fun renderUsageGraph() {
        (findCachedView(R.id.cvUsageGraph) as CardView?)?.let { AppUtils.showView(it) }
        val dataSet = compareDataSet
        // Bars are drawn only when the data set is non-null and hasNoCompareData() returns false.
        if (dataSet != null && !dataSet.hasNoCompareData()) {
            (findCachedView(R.id.tvNoUsageData) as SCMTextView?)?.let { AppUtils.setGone(it) }
            (findCachedView(R.id.usageChart) as CombinedChart?)?.let { AppUtils.showView(it) }
            (findCachedView(R.id.rcvTopValues) as RecyclerView?)?.let { AppUtils.showView(it) }
            val consumption: ArrayList<ChartEntry> = if (compareDataSet?.hasNoCompareData() == true) {
                ArrayList()
            } else {
                // Creates one ConsumptionEntry per record, in allCompareItems order, carrying the
                // record's type and month name.
                val consumption = ArrayList<ChartEntry>(compareDataSet!!.allCompareItems.size)
                for (i in 0 until compareDataSet!!.allCompareItems.size) {
                    val name = compareDataSet!!.allCompareItems[i].getMonthName()
                    val record = compareDataSet!!.allCompareItems[i]
                    val type = compareDataSet!!.allCompareItems[i].type
                    consumption.add(ConsumptionEntry(record, type, name))
                }
                consumption
            }
            (findCachedView(R.id.usageChart) as CombinedChart?)?.clear()
            // scmGraphData receives the grouped bars below. The chart gets 20 of left padding only
            // under the gas "G" title, and 20 of bottom padding in every case.
            val scmGraphData = com.github.mikephil.charting.data.BarData()
            (findCachedView(R.id.usageChart) as CombinedChart?)?.setExtraOffsets(
                if (compareFilterData.filterSelection.title == "G") 20f else 0f,
                0f,
                0f,
                20f
            )
            val map = usageDataProvider

            // Entries are grouped by usageDataProvider.getLabel: arrayList keeps the labels in
            // first-seen order, and hashMap holds one builder per label. Items Pa, Pb, Ca, Cb with
            // labels a, b, a, b give group a [Pa, Ca] and group b [Pb, Cb]. This is why previous
            // records must come before current ones in allCompareItems.
            val hashMap = HashMap<String, BarDataBuilder>(consumption.size)
            val arrayList = ArrayList<String>(consumption.size)
            val bars = ArrayList<BarDataBuilder>(consumption.size)

            val barDataGroups = BarDataGroups(bars, null)

            for (entry in consumption) {
                val b = map.getLabel(entry)
                val barData = hashMap[b] ?: BarDataBuilder(ArrayList<ChartEntry>(), null)

                if (!arrayList.contains(b)) {
                    arrayList.add(b)
                }
                barData.addBar(entry)
                barData.setTitle(b)
                hashMap[b] = barData
            }

            for (key in arrayList) {
                // Every label in arrayList was stored in hashMap by the loop above, so the !!
                // cannot fail.
                barDataGroups.barGroups.add(hashMap[key]!!)
            }

            // An exception while building is only printed; the chart then shows whatever bar data
            // had already been added to scmGraphData.
            try {
                val groupedBuilder = GroupedBarChartDataBuilder(barDataGroups, usageDataProvider)
                groupedBuilder.valueFormatter = CompareLabelFormatter(barDataGroups)
                groupedBuilder.showShadow = false
                groupedBuilder.axisDependency = com.github.mikephil.charting.components.YAxis.AxisDependency.LEFT
                groupedBuilder.configureGroupSpacing(0.3f, 0.1f, 0.6f)
                groupedBuilder.highlightEnabled = false
                groupedBuilder.setIcons(null)
                groupedBuilder.buildGroupedBarData(scmGraphData)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            var data2: com.github.mikephil.charting.data.LineData? = null
            // With the water allocation flag on for water, the current-period records are also
            // drawn as a line on the right axis.
            if (serviceType == 2 && FeatureFlags.isEnabled("Water.WaterAllocation")) {
                data2 = com.github.mikephil.charting.data.LineData()
                var usageRecords: ArrayList<UsageRecord> = ArrayList()
                val compareMeCurrent = compareDataSet?.compareMeCurrent
                if (!(compareMeCurrent == null || compareMeCurrent.isEmpty())) {
                    usageRecords = compareDataSet?.compareMeCurrent!!
                }
                val entryList: ArrayList<ChartEntry> = if (usageRecords.isEmpty()) {
                    ArrayList()
                } else {
                    val entries = ArrayList<ChartEntry>(usageRecords.size)
                    for (h in 0 until usageRecords.size) {
                        compareDataSet?.compareMeCurrent?.size
                        compareDataSet?.compareMeCurrent?.size
                        val sortableChartEntry = SortableChartEntry(usageRecords[h])
                        entries.add(sortableChartEntry)
                    }
                    entries
                }
                val lineBuilder = LineChartDataBuilder(
                    ListAppendCallback(entryList, null),
                    usageDataProvider
                )
                lineBuilder.axisDependency = com.github.mikephil.charting.components.YAxis.AxisDependency.RIGHT
                lineBuilder.drawCircles = false
                val lineDataSet = lineBuilder.buildLineData(data2, false, null)
                val context = requireContext()
                val value = TypedValue()
                context.theme.resolveAttribute(R.attr.scmTextColorBlack, value, true)
                val type = value.type
                // The attribute's data is a colour only for colour-typed values. Otherwise -1,
                // opaque white as an ARGB int, is used.
                lineDataSet.setColor(if (type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT) value.data else -1)
            }

            // One CombinedData carries the bars and, when it was built, the line.
            val chartLegend = com.github.mikephil.charting.data.CombinedData()
            chartLegend.setData(scmGraphData)
            if (data2 != null) {
                chartLegend.setData(data2)
            }
            // The configurator receives data, formatters, marker, fonts and animation first;
            // build() runs last with all of them set.
            if ((findCachedView(R.id.usageChart) as CombinedChart?) != null) {
                val chart = findCachedView(R.id.usageChart) as CombinedChart?
                ChartConfigurator(chart!!).apply {
                    setLeftAxisOptions(true, false)
                    setAxisVisibility(true, true, false)
                    data = chartLegend

                    leftAxisLabelColor =
                        ResourceUtils.resolveColorAttr(
                            requireActivity(),
                            R.attr.scmArrowColor
                        )
                    // The x axis gets its own CompareLabelFormatter over the same groups, with
                    // enabled set to false.
                    xAxisValueFormatter = CompareLabelFormatter(barDataGroups).apply {
                        enabled = false
                    }
                    leftAxisValueFormatter = lazyPresenter.value
                    rightAxisLabelColor =
                        ResourceUtils.resolveColorAttr(
                            (findCachedView(R.id.usageChart) as CombinedChart).context,
                            R.attr.scmTextColorTertiary
                        )

                    labelTextSize = 11f

                    compareFilterData
                    compareDataSet!!
                    // The marker captures getUnitLabel() at this moment, so a unit change shows in
                    // the marker only after another render.
                    marker = GraphMarker(
                        (findCachedView(R.id.usageChart) as CombinedChart).context,
                        R.layout.compare_marker_view,
                        findCachedView(R.id.usageChart) as CombinedChart?,
                        this@CompareUsageFragment.CompareMarker(getUnitLabel())
                    )

                    leftAxisTypeface =
                        FontCache.instance.loadTypeface((findCachedView(R.id.usageChart) as CombinedChart).context)
                    xAxisTypeface =
                        FontCache.instance.loadTypeface((findCachedView(R.id.usageChart) as CombinedChart).context)
                    labelTypeface =
                        FontCache.instance.loadTypeface((findCachedView(R.id.usageChart) as CombinedChart).context)
                    noDataTextSize = 11f

                    lineSpacing = 1.15f
                    gridColor =
                        ResourceUtils.getTextColorPrimary((findCachedView(R.id.usageChart) as CombinedChart).context)

                    yMaximum = 4f
                    yMinimum = 4f

                    animationDuration = 1500
                    animationEasing = com.github.mikephil.charting.animation.Easing.EaseInQuad
                    build()
                }
            }

            (findCachedView(R.id.usageChart) as CombinedChart).contentDescription =
                getLabel(R.string.ML_Values_on_graph_are) +
                        when (compareFilterData.filterSelection.subtitle) {
                            "1" -> {

                                // Mode "1" checks only that all four lists are non-empty. It
                                // indexes previous, zip and utility by the current list's
                                // positions, so those lists need at least as many items. Modes "2"
                                // to "4" below require equal sizes, and any other subtitle adds
                                // nothing after the prefix.
                                val compareMeUtility = compareDataSet?.compareMeUtility
                                val compareMeCurrent = compareDataSet?.compareMeCurrent
                                val compareMePrevious = compareDataSet?.compareMePrevious
                                val compareMeZip = compareDataSet?.compareMeZip

                                buildString {
                                    if (compareMeCurrent != null && compareMeUtility != null
                                        && compareMePrevious != null && compareMeZip != null
                                        && compareMeCurrent.isNotEmpty() && compareMeUtility.isNotEmpty()
                                        && compareMePrevious.isNotEmpty() && compareMeZip.isNotEmpty()
                                    ) {
                                        for (j in compareMeCurrent.indices) {
                                            append(compareMeCurrent[j].getMonthName())
                                            append(" ")
                                            append(getLabel(R.string.ML_Compare_Spending_Lbl_Prev_Year_Usage))
                                            append(compareMePrevious[j].consumed)
                                            append(" ")
                                            append(getLabel(R.string.ML_PU_div_CU))
                                            append(compareMeCurrent[j].consumed)
                                            append(" ")
                                            append(getLabel(R.string.ML_Compare_Spending_Lbl_Zip_Avg))
                                            append(compareMeZip[j].consumed)
                                            append(" ")
                                            append(" ")
                                            append(getLabel(R.string.ML_SvngLdr_p_UA))
                                            append(compareMeUtility[j].consumed)
                                            append(". ")
                                        }
                                    }
                                }
                            }

                            "2" -> {

                                val compareMeCurrent = compareDataSet?.compareMeCurrent
                                val compareMePrevious = compareDataSet?.compareMePrevious

                                buildString {
                                    if (compareMeCurrent != null
                                        && compareMePrevious != null
                                        && compareMeCurrent.isNotEmpty() && compareMePrevious.isNotEmpty()
                                        && compareMeCurrent.size == compareMePrevious.size
                                    ) {
                                        for (J in compareMeCurrent.indices) {
                                            append(compareMeCurrent[J].getMonthName())
                                            append(" ")
                                            append(getLabel(R.string.ML_Compare_Spending_Lbl_Prev_Year_Usage))
                                            append(compareMePrevious[J].consumed)
                                                .append(" ")
                                                .append(getLabel(R.string.ML_PU_div_CU))
                                                .append(compareMeCurrent[J].consumed)
                                                .append(". ")
                                        }
                                    }
                                }
                            }

                            "3" -> {

                                val compareMeZip = compareDataSet?.compareMeZip
                                val compareMeCurrent = compareDataSet?.compareMeCurrent

                                buildString {
                                    if (compareMeCurrent != null
                                        && compareMeZip != null
                                        && compareMeCurrent.isNotEmpty() && compareMeZip.isNotEmpty()
                                        && compareMeCurrent.size == compareMeZip.size
                                    ) {
                                        for (tempData in compareMeCurrent.indices) {
                                            append(compareMeCurrent[tempData].getMonthName())
                                            append(" ")
                                            append(getLabel(R.string.ML_Compare_Spending_Lbl_Zip_Avg))
                                            append(compareMeZip[tempData].consumed)
                                                .append(" ")
                                                .append(getLabel(R.string.ML_PU_div_CU))
                                                .append(compareMeCurrent[tempData].consumed)
                                                .append(". ")
                                        }
                                    }
                                }
                            }

                            "4" -> {

                                val compareMeUtility = compareDataSet?.compareMeUtility
                                val compareMeCurrent = compareDataSet?.compareMeCurrent
                                buildString {
                                    if (compareMeCurrent != null
                                        && compareMeUtility != null
                                        && compareMeCurrent.isNotEmpty() && compareMeUtility.isNotEmpty()
                                        && compareMeCurrent.size == compareMeUtility.size
                                    ) {
                                        for (tempData in compareMeCurrent.indices) {
                                            append(compareMeCurrent[tempData].getMonthName())
                                            append(" ")
                                            append(getLabel(R.string.ML_SvngLdr_p_UA))
                                            append(compareMeUtility[tempData].consumed)
                                                .append(" ")
                                                .append(getLabel(R.string.ML_PU_div_CU))
                                                .append(compareMeCurrent[tempData].consumed)
                                                .append(". ")
                                        }
                                    }
                                }
                            }

                            else -> ""
                        }

            // On this path, the summary, period text and legend are refreshed after the chart; the
            // period text is shown but left blank.
            updateSummaryList()
            (findCachedView(R.id.tvUsagePeriod) as SCMTextView?)?.let { AppUtils.showView(it) }
            val textView2 = findCachedView(R.id.tvUsagePeriod) as SCMTextView?
            textView2?.text = ""
            updateLegend()
            return
        }
        (findCachedView(R.id.tvNoUsageData) as SCMTextView?)?.let { AppUtils.showView(it) }
        val usageChart = findCachedView(R.id.usageChart) as CombinedChart?
        usageChart?.visibility = View.INVISIBLE
        (findCachedView(R.id.rcvTopValues) as RecyclerView?)?.let { AppUtils.showView(it) }
        updateSummaryList()
        (findCachedView(R.id.tvUsagePeriod) as SCMTextView?)?.let { AppUtils.setGone(it) }
        updateLegend()
    }

    /**
     * Builds a fresh CompareFilterState and replaces compareFilterData, so earlier sheet choices
     * are discarded. Feature flags decide which units water and gas offer. The subtitle starts at
     * "2" and the selected date at the current time.
     */
    fun initFilterData() {
        val i = serviceType
        val compareFilterState = CompareFilterState()
        compareFilterState.filterSelection = CompareFilterState.CompareSelection()
        when (i) {
            1 -> {
                CompareFilterState.factory.loadPower(compareFilterState)
            }

            2 -> {
                CompareFilterState.factory.load(compareFilterState)
                compareFilterState.showKwh = FeatureFlags.isEnabled("Water.HCF")
                compareFilterState.showGallon = FeatureFlags.isEnabled("Water.GAL")
                compareFilterState.showDollar = FeatureFlags.isEnabled("Water.$")
            }

            3 -> {
                CompareFilterState.factory.load(compareFilterState)
                compareFilterState.showKwh = FeatureFlags.isEnabled("Gas.CCF")
                compareFilterState.showDollar = FeatureFlags.isEnabled("Gas.$")
            }

            else -> {
                CompareFilterState.factory.loadPower(compareFilterState)
            }
        }
        val selection = compareFilterState.filterSelection
        selection.selectedDate = Date()

        selection.subtitle = "2"

        // The first enabled unit wins. For example, water with HCF off and GAL on gets "G", and
        // with both off gets "D".
        when (i) {
            1 -> selection.title = if (compareFilterState.showKwh) "K" else "D"
            2 -> selection.title = if (compareFilterState.showKwh) {
                "W"
            } else if (compareFilterState.showGallon) {
                "G"
            } else {
                "D"
            }

            3 -> selection.title = if (compareFilterState.showKwh) "C" else "D"
            else -> selection.title = if (compareFilterState.showKwh) "K" else "D"
        }

        compareFilterData = compareFilterState
    }

    /**
     * Rebuilds the legend from scratch. For each series shown under the current subtitle, the
     * colour of its first record becomes a swatch, so an empty or missing series adds no entry.
     * layLegends and txtDisclaimerTitle are cast as non-null, so both must exist in the layout.
     */
    fun updateLegend() {
        (findCachedView(R.id.layLegends) as FlexboxLayout).removeAllViews()
        when (compareFilterData.filterSelection.subtitle) {
            "1" -> {
                (findCachedView(R.id.txtDisclaimerTitle) as SCMTextView).text =
                    AppUtils.trimToEmpty(getLabel(R.string.ML_Compare_CompareAll_Disclaimer))
                compareDataSet?.compareMePrevious
                    ?.firstOrNull()?.colorCode?.let {
                        addLegendItem(
                            getLabel(R.string.ML_Compare_Spending_Lbl_Prev_Year_Usage),
                            Color.parseColor(it)
                        )
                    }
                compareDataSet?.compareMeCurrent
                    ?.firstOrNull()?.colorCode?.let {
                        addLegendItem(
                            getLabel(R.string.ML_Compare_Spending_Lbl_Curr_Year_Usage),
                            Color.parseColor(it)
                        )
                    }
                compareDataSet?.compareMeZip
                    ?.firstOrNull()?.colorCode?.let {
                        addLegendItem(
                            getLabel(R.string.ML_Compare_Spending_Lbl_Zip_Avg),
                            Color.parseColor(it)
                        )
                    }
                compareDataSet?.compareMeUtility
                    ?.firstOrNull()?.colorCode?.let {
                        addLegendItem(getLabel(R.string.ML_SvngLdr_p_UA), Color.parseColor(it))
                    }
            }

            "2" -> {
                (findCachedView(R.id.txtDisclaimerTitle) as SCMTextView).text = AppUtils.trimToEmpty(
                    getLabel(R.string.ML_Compare_Usage_Disclaimer_ENT)
                )
                compareDataSet?.compareMePrevious
                    ?.firstOrNull()?.colorCode?.let {
                        addLegendItem(
                            getLabel(R.string.ML_Compare_Spending_Lbl_Prev_Year_Usage),
                            Color.parseColor(it)
                        )
                    }
                compareDataSet?.compareMeCurrent
                    ?.firstOrNull()?.colorCode?.let {
                        addLegendItem(
                            getLabel(R.string.ML_Compare_Spending_Lbl_Curr_Year_Usage),
                            Color.parseColor(it),
                        )
                    }
            }

            "3" -> {
                (findCachedView(R.id.txtDisclaimerTitle) as SCMTextView).text =
                    AppUtils.trimToEmpty(getLabel(R.string.ML_Compare_CompareZip_Disclaimer))

                // In peer mode the zip series is labelled as the average within peers.
                if (isPeerMode) {
                    compareDataSet?.compareMeZip
                        ?.firstOrNull()?.colorCode?.let {
                            addLegendItem(
                                getLabel(R.string.ML_Average_Within_Peers),
                                Color.parseColor(it)
                            )
                        }
                } else {
                    compareDataSet?.compareMeZip
                        ?.firstOrNull()?.colorCode?.let {
                            addLegendItem(
                                getLabel(R.string.ML_Compare_Spending_Lbl_Zip_Avg),
                                Color.parseColor(it)
                            )
                        }
                }

                compareDataSet?.compareMeCurrent
                    ?.firstOrNull()?.colorCode?.let {
                        addLegendItem(
                            getLabel(R.string.ML_Compare_Spending_Lbl_Curr_Year_Usage),
                            Color.parseColor(it)
                        )
                    }
            }

            "4" -> {
                (findCachedView(R.id.txtDisclaimerTitle) as SCMTextView).text =
                    AppUtils.trimToEmpty(getLabel(R.string.ML_Compare_CompareUtility_Disclaimer))
                // In peer mode the utility series is labelled as the overall average.
                if (isPeerMode) {
                    compareDataSet?.compareMeUtility
                        ?.firstOrNull()?.colorCode?.let {
                            addLegendItem(
                                getLabel(R.string.ML_Overall_Average), Color.parseColor(
                                    it
                                )
                            )
                        }
                } else {
                    compareDataSet?.compareMeUtility
                        ?.firstOrNull()?.colorCode?.let {
                            addLegendItem(
                                getLabel(R.string.ML_SvngLdr_p_UA),
                                Color.parseColor(it)
                            )
                        }
                }

                compareDataSet?.compareMeCurrent
                    ?.firstOrNull()?.colorCode?.let {
                        addLegendItem(
                            getLabel(R.string.ML_Compare_Spending_Lbl_Curr_Year_Usage),
                            Color.parseColor(it)
                        )
                    }
            }
        }

        // The water allocation entry comes after all series entries and uses the same theme colour
        // as its chart line.
        if (serviceType == 2 && FeatureFlags.isEnabled("Water.WaterAllocation")) {
            val it = getLabel(R.string.ML_Usage_Lbl_WaterAlloc)
            val context = requireContext()
            val value = TypedValue()
            context.theme.resolveAttribute(R.attr.scmTextColorBlack, value, true)
            val type = value.type
            addLegendItem(
                it,
                if (type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT) value.data else -1
            )
        }
    }

    /**
     * Stores the projected and so-far values using the chart's unit rule: amounts for "D",
     * consumption times gasConversionFactor for "G", and consumption otherwise. With no comparison
     * data, the so-far, projected and budget values become NaN. A null compareDataSet changes
     * nothing, but the summary is still rebuilt.
     */
    fun applyProjectedUsage(projectedUsageData: ProjectedUsageSummary) {
        if (compareDataSet != null && compareDataSet?.hasNoCompareData() == false) {
            compareDataSet?.expectedUsage =
                if (compareFilterData.filterSelection.title == "D") projectedUsageData.projectedAmount else if (compareFilterData.filterSelection.title == "G") projectedUsageData.projectedConsumption * gasConversionFactor else projectedUsageData.projectedConsumption
            compareDataSet?.soFar =
                if (compareFilterData.filterSelection.title == "D") projectedUsageData.soFarThisMonthProjectedAmount else if (compareFilterData.filterSelection.title == "G") projectedUsageData.soFarThisMonthProjectedConsumption * gasConversionFactor else projectedUsageData.soFarThisMonthProjectedConsumption
        } else {
            val usageSummary2 = compareDataSet
            usageSummary2?.soFar = Double.NaN
            usageSummary2?.expectedUsage = Double.NaN
            usageSummary2?.myBudget = Double.NaN
        }
        updateSummaryList()
    }

    /**
     * Removes spaces from the address's meterType, splits it on commas and keeps the types whose
     * feature flag is on, in order. The first kept type decides serviceType. For "G, E" with both
     * flags on, the result is 3. If no type is kept, serviceType is left as it was.
     */
    fun resolveUtilityType() {
        val current = ServiceAddressHelper.getSelectedAddress()
        val split: List<String> =
            current?.meterType?.replace(" ", "", false)?.split(",") ?: ArrayList()
        val arrayList: MutableList<String> = ArrayList()
        val iterator = split.iterator()
        // The loop ends only through the return, once the iterator is exhausted.
        while (true) {
            if (iterator.hasNext()) {
                val next = iterator.next()
                when (next) {
                    "E" -> if (next == "E" && FeatureFlags.isEnabled("Power")) {
                        arrayList.add(next)
                    }

                    "G" -> if (next == "G" && FeatureFlags.isEnabled("Gas")) {
                        arrayList.add(next)
                    }

                    "W" -> if (next == "W" && FeatureFlags.isEnabled("Water")) {
                        arrayList.add(next)
                    }

                    "PV" -> if (FeatureFlags.isEnabled("Solar")) {
                        arrayList.add(next)
                    }
                }
            } else {
                val cc = arrayList.firstOrNull()

                if (cc != null) {
                    // "E" maps to 4 under utility type four and to 1 otherwise.
                    serviceType = when (cc) {
                        "PV" -> 4
                        "W" -> 2
                        "G" -> 3
                        else -> if (SharedUser.isUtilityTypeFour()) 4 else 1
                    }
                }
                return
            }
        }
    }

    /**
     * Resets and shows the utility buttons for the selected address. Tags 1 to 4 equal the
     * serviceType codes. The solar button is not made visible here but is still checked when
     * serviceType is 4.
     */
    fun setupUtilityButtons() {
        AppUtils.setGone(findCachedView(R.id.rbUtilityPower) as SCMRadioButton)
        AppUtils.setGone(findCachedView(R.id.rbUtilityWater) as SCMRadioButton)
        AppUtils.setGone(findCachedView(R.id.rbUtilityGas) as SCMRadioButton)
        AppUtils.setGone(findCachedView(R.id.rbUtilitySolar) as SCMRadioButton)
        (findCachedView(R.id.rbUtilityPower) as SCMRadioButton).tag = 1
        (findCachedView(R.id.rbUtilityWater) as SCMRadioButton).tag = 2
        (findCachedView(R.id.rbUtilityGas) as SCMRadioButton).tag = 3
        (findCachedView(R.id.rbUtilitySolar) as SCMRadioButton).tag = 4
        // The listener is detached while the buttons are reset and attached again before the
        // current type's button is checked below.
        val segmentedGroup = findCachedView(R.id.segmentUtility) as SegmentedGroup?
        segmentedGroup?.setOnCheckedChangeListener(null)
        val arrayList: List<String> =
            ServiceAddressHelper.getSelectedAddress()?.meterType?.replace(" ", "", false)?.split(",") ?: ArrayList()
        utilityCount = 0
        for (trim in arrayList) {
            when (trim) {
                "E" -> if (trim == "E" && FeatureFlags.isEnabled("Power")) {
                    AppUtils.showView(findCachedView(R.id.rbUtilityPower) as SCMRadioButton)
                    utilityCount += 1
                }

                "G" -> if (trim == "G" && FeatureFlags.isEnabled("Gas")) {
                    AppUtils.showView(findCachedView(R.id.rbUtilityGas) as SCMRadioButton)
                    utilityCount += 1
                }

                "W" -> if (trim == "W" && FeatureFlags.isEnabled("Water")) {
                    AppUtils.showView(findCachedView(R.id.rbUtilityWater) as SCMRadioButton)
                    utilityCount += 1
                }
            }
        }
        if (utilityCount > 1) {
            AppUtils.showView(findCachedView(R.id.segmentUtility) as SegmentedGroup)
            (findCachedView(R.id.segmentUtility) as SegmentedGroup).styleChildren()
        } else {
            AppUtils.setGone(findCachedView(R.id.segmentUtility) as SegmentedGroup)
        }
        (findCachedView(R.id.segmentUtility) as SegmentedGroup?)
            ?.setOnCheckedChangeListener(utilityCheckedListener)
        // A serviceType outside 1 to 4 leaves every button unchecked.
        when (serviceType) {
            1 -> (findCachedView(R.id.rbUtilityPower) as SCMRadioButton).isChecked = true

            2 -> (findCachedView(R.id.rbUtilityWater) as SCMRadioButton).isChecked = true

            3 -> (findCachedView(R.id.rbUtilityGas) as SCMRadioButton).isChecked = true

            4 -> (findCachedView(R.id.rbUtilitySolar) as SCMRadioButton).isChecked = true
        }
        hideLoader()
    }

    /**
     * Sets the title for the current subtitle, using peer wording for "3" and "4" in peer mode; an
     * unknown subtitle blanks it.
     */
    fun updateMeterTitle() {
        val str = when (compareFilterData.filterSelection.subtitle) {
            "1" -> getLabel(R.string.ML_Compare_All)
            "2" -> getLabel(R.string.ML_Compare_Me)
            "3" -> getLabel(
                if (isPeerMode
                ) R.string.ML_Compare_Peers
                else R.string.ML_Compare_Zip
            )

            "4" -> getLabel(
                if (isPeerMode
                ) R.string.ML_Compare_All_For_Solar
                else R.string.ML_Compare_Utility
            )

            else -> ""
        }
        (findCachedView(R.id.tvMeterName) as SCMTextView).text = str

        val textView4 = findCachedView(R.id.tvLabel) as SCMTextView?
        textView4?.text = getLabel(R.string.ML_Compare_Overview)
    }

    /**
     * Rebuilds the summary cards when the Compare.Summary flag is on, and otherwise hides the
     * list. The so-far and projected cards follow the filter's flags. The budget card needs
     * serviceType 1 and a lastCompareType other than "2", and it always uses the currency symbol.
     */
    fun updateSummaryList() {
        if (FeatureFlags.isEnabled("Compare.Summary")) {
            summaryItems.clear()
            val string = getLabel(R.string.Usage_So_Far_This_Month)
            val string2 = getLabel(R.string.ML_Budget_My_Lbl_Monthly_Budget)
            val string3 = getLabel(R.string.Usage_PROJECTED_NEXT_BILL)
            val usageSummary2 = compareDataSet
            if (usageSummary2 != null) {
                // Utility type four takes the stored values as they are; other users get NaN
                // unless isSkeyValid() holds.
                val cost = if (SharedUser.isUtilityTypeFour()) {
                    usageSummary2.soFar
                } else if (usageSummary2.isSkeyValid()) {
                    usageSummary2.soFar
                } else {
                    Double.NaN
                }
                val myBudget = if (SharedUser.isUtilityTypeFour()) {
                    usageSummary2.myBudget
                } else if (usageSummary2.isSkeyValid()) {
                    usageSummary2.myBudget
                } else {
                    Double.NaN
                }
                val expectedUsage = if (SharedUser.isUtilityTypeFour()) {
                    // The projected card shows expectedUsage.
                    usageSummary2.expectedUsage
                } else if (usageSummary2.isSkeyValid()) {
                    usageSummary2.expectedUsage
                } else {
                    Double.NaN
                }
                usageSummary2.isSkeyValid()
                val unitLabel = getUnitLabel()
                if (compareFilterData.showSoFar) {
                    summaryItems.add(
                        UsageTopValueItem(
                            string,
                            cost,
                            cost,
                            unitLabel,
                            "", false, "", 2, 0
                        )
                    )
                }
                if (serviceType == 1 && lastCompareType != "2") {
                    summaryItems.add(
                        UsageTopValueItem(
                            string2,
                            myBudget,
                            myBudget,
                            if (CurrencySymbols.getSymbol().equals("₹", ignoreCase = false)) CurrencySymbols.getSymbol()!! else "₹",
                            "", false, "", 2, 0
                        )
                    )
                }
                if (compareFilterData.showProjectUsage) {
                    summaryItems.add(
                        UsageTopValueItem(
                            string3,
                            expectedUsage,
                            expectedUsage,
                            unitLabel,
                            "", false, "", 2, 0
                        )
                    )
                }
            }
            // The adapter is created once with 80% of the screen width, e.g. 864 px on a 1080 px
            // display. Later calls only notify it, because summaryItems was changed in place.
            val adapter = (findCachedView(R.id.rcvTopValues) as RecyclerView?)?.adapter
            if (adapter == null) {
                val displayMetrics = DisplayMetrics()
                activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
                val topUsageAdapter = TopUsageAdapter(
                    summaryItems, (displayMetrics.widthPixels * 0.8).toInt()
                )
                (findCachedView(R.id.rcvTopValues) as RecyclerView?)?.adapter = topUsageAdapter
            } else {
                adapter.notifyDataSetChanged()
            }
            (findCachedView(R.id.rcvTopValues) as RecyclerView?)?.let { AppUtils.showView(it) }
            return
        }
        (findCachedView(R.id.rcvTopValues) as RecyclerView?)?.let { AppUtils.setGone(it) }
    }

    /**
     * Records a Compare screen event each time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        trackEvent("Compare", "Compare spending")
    }

    /**
     * Order matters: resolveUtilityType sets serviceType before initFilterData branches on it, and
     * setupUtilityButtons runs last so the matching button gets checked.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val iconTextView = findCachedView(R.id.btnFilterOption) as IconTextView?
        val lowerCase = getLabel(R.string.ML_Filter_Usage).lowercase(Locale.ROOT)
        // Each space-separated word of the lower-cased label is passed through LowercaseMapper and
        // joined back with single spaces.
        iconTextView!!.contentDescription =
            lowerCase.split(" ").joinToString(" ", transform = { LowercaseMapper.INSTANCE.invoke(it) as String })

        (findCachedView(R.id.rcvTopValues) as RecyclerView?)?.apply {
            setHasFixedSize(true)
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }

        if (FeatureFlags.isEnabled("Compare.Disclaimer")) {
            (findCachedView(R.id.llDisclaimerContainer) as LinearLayout?)?.let { AppUtils.showView(it) }
        } else {
            (findCachedView(R.id.llDisclaimerContainer) as LinearLayout?)?.let { AppUtils.setGone(it) }
        }
        resolveUtilityType()
        initFilterData()
        (findCachedView(R.id.btnFilterOption) as IconTextView?)
            ?.setOnClickListener(ActionClickListener(this, 0))
        setupUtilityButtons()
    }

    /**
     * Uses the account header defaults with the bottom margin removed.
     */
    override fun getHeaderConfig(): app.base2.ToolbarViews.ToolbarConfig {
        val toolbarConfig = buildAccountHeaderDefaults(false)
        toolbarConfig.marginBottom = 0F
        return toolbarConfig
    }

    /**
     * Each observer class receives an int that selects its handler, so the pairing of LiveData and
     * number decides which method handles each reply.
     */
    override fun onReset() {
        viewModel.compareData.observe(this, GasCompareObserver(this, 0))
        viewModel.meterType.observe(this, GasCompareObserver(this, 2))
        viewModel.compareElectricData.observe(this, ElectricCompareObserver(this, 2))
        viewModel.compareWaterData.observe(this, WaterCompareObserver(this, 2))
        viewModel.compareGasData.observe(this, GasCompareObserver(this, 3))
        viewModel.compareZipElectricNeighbourData.observe(this, ElectricCompareObserver(this, 3))
        viewModel.compareZipWaterNeighbourData.observe(this, WaterCompareObserver(this, 3))
        viewModel.compareZipGasNeighbourData.observe(this, GasCompareObserver(this, 4))
        viewModel.compareUtilityElectricNeighbourData.observe(this, ElectricCompareObserver(this, 4))
        viewModel.compareUtilityWaterNeighbourData.observe(this, WaterCompareObserver(this, 4))
        viewModel.compareUtilityGasNeighbourData.observe(this, ElectricCompareObserver(this, 0))
        viewModel.projectedElectricData.observe(this, WaterCompareObserver(this, 0))
        viewModel.projectedWaterData.observe(this, GasCompareObserver(this, 1))
        viewModel.projectedGasData.observe(this, ElectricCompareObserver(this, 1))
        viewModel.errorData.observe(this, WaterCompareObserver(this, 1))
    }

    /**
     * Resets the service type and filter as onViewCreated does, then asks the view model whether
     * there is a non-AMI meter while the loader is showing.
     */
    override fun onRefresh() {
        hideLoader()
        resolveUtilityType()
        initFilterData()
        showLoader()
        viewModel.fetchHasNonAmiMeter()
    }

    /**
     * A hit returns the cached view. A miss searches the fragment's view and caches only a view it
     * finds, so a null result (no view yet, or id absent) is looked up again on the next call.
     */
    fun findCachedView(id: Int): View? {
        val cachedView = viewCache113[id]
        if (cachedView == null) {
            val fragmentCachedView = view
            if (fragmentCachedView != null) {
                val findViewById = fragmentCachedView.findViewById<View>(id)
                if (findViewById != null) {
                    viewCache113[id] = findViewById
                    return findViewById
                }
            }
            return null
        }
        return cachedView
    }

    /**
     * The view model is scoped to this fragment and lives as long as it does.
     */
    override fun initViewModel() {
        viewModel = ViewModelProvider(this).get(UsageViewModel::class.java)
    }

    override fun clearViewCache() {
        viewCache113.clear()
    }

    /**
     * Forwards any module event to ModuleNavigator with this fragment's context.
     */
    override fun onEvent(moduleId: String, payload: Bundle?) {
        ModuleNavigator.openModule(requireContext(), moduleId, payload)
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        return layoutInflater.inflate(R.layout.usage_compare_fragment, viewGroup, false)
    }

    /**
     * Clearing the cache stops cached views of the destroyed layout from being handed out once a
     * new view is created.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /** Retry of the no-connection dialog: asks for the comparison again. */
    class RetryCallback(private val fragment: CompareUsageFragment) : NoConnectionDialogFragment.RetryListener {
        override fun onRetry() {
            fragment.loadCompareData()
        }
    }

    /**
     * Supplies axis and bar labels for the grouped chart. Label lookups read the bars of the first
     * group by index, so they need at least one group and an index within it.
     */
    class CompareLabelFormatter(var barData: BarDataGroups?) : ScmValueFormatter() {
        /**
         * Optional. When set, getBarLabel shows the high temperature of the WeatherDay at index
         * modulo the list size; for example, index 7 with 5 items reads item 2.
         */
        var formatData: List<BitmapHolder>? = null

        override fun formatIndex(index: Int): String {
            // A null barData or a bar that is not a ConsumptionEntry gets an empty label.
            return if (barData != null && barData!!.barGroups[0].bars[index] is ConsumptionEntry) (barData!!.barGroups[0].bars[index] as ConsumptionEntry).label else ""
        }

        override fun getSecondaryFormattedValue(index: Int, axis: com.github.mikephil.charting.components.AxisBase?): String {
            return if (barData != null && barData!!.barGroups[0].bars[index] is ConsumptionEntry) (barData!!.barGroups[0].bars[index] as ConsumptionEntry).name else ""
        }

        override fun getBarLabel(entry: com.github.mikephil.charting.data.BarEntry): String {
            val index = entry.x.toInt()
            if (index != -1 && !formatData.isNullOrEmpty()) {
                formatData?.let { labels ->
                    (labels[index % labels.size] as? WeatherDay)?.highTemperature?.let {
                        return it
                    }
                }
            }
            return ""
        }

        /**
         * Stacked bars never get a label.
         */
        override fun getBarStackedLabel(value: Float, entry: com.github.mikephil.charting.data.BarEntry): String {
            return ""
        }
    }

    /**
     * Fills the compare marker for the tapped group. Each ConsumptionEntry's type picks the row it
     * fills, and only rows with a non-empty value are shown, with their series colour and the unit
     * held in marker.
     */
    inner class CompareMarker(val marker: String) : android.support.v4.media.SCMGraphMarkerView() {
        var lastCurrentValue: String = ""
        var lastPreviousValue: String = ""
        var lastZipValue: String = ""
        var lastUtilityValue: String = ""

        override fun refreshContent(scmGraphData: ChartEntryGroup, m: com.github.mikephil.charting.data.Entry?, d: com.github.mikephil.charting.highlight.Highlight, view: com.github.mikephil.charting.components.MarkerView) {
            // Under subtitles "1" and "2", a highlight in data set 0 shows the year before the
            // record's year.
            val position = d.dataSetIndex
            val entries = scmGraphData.entries
            var currentValue = ""
            var previousValue = ""
            var zipValue = ""
            var utilityValue = ""
            var month = ""
            var maxDemandValue = ""

            if (entries != null) {
                for (entry in entries) {
                    if (entry is ConsumptionEntry) {
                        when (compareFilterData.filterSelection.subtitle) {
                            "1" -> {
                                month =
                                    if (position == 0) entry.data.formatMonthYear((entry.data.year.toInt() - 1).toString()) else entry.data.formatMonthYear(
                                        entry.data.year
                                    )
                            }

                            "2" -> {
                                month =
                                    if (position == 0) entry.data.formatMonthYear((entry.data.year.toInt() - 1).toString()) else entry.data.formatMonthYear(
                                        entry.data.year
                                    )
                            }

                            "3" -> month = entry.data.formatMonthYear(entry.data.year)
                            "4" -> month = entry.data.formatMonthYear(entry.data.year)
                        }
                        when (entry.data.type) {
                            "Current" -> {
                                currentValue = NumberFormatUtil.formatCompact(entry.data.consumed, 2).toString()
                                // maxDemandValue ends up as the allocation of the last entry in
                                // the group, whatever its type.
                                maxDemandValue = NumberFormatUtil.formatCompact(entry.data.allocationValue, 2).toString()
                            }

                            "Previous" -> {
                                previousValue = NumberFormatUtil.formatCompact(entry.data.consumed, 2).toString()
                                maxDemandValue = NumberFormatUtil.formatCompact(entry.data.allocationValue, 2).toString()
                            }

                            "Zip" -> {
                                zipValue = NumberFormatUtil.formatCompact(entry.data.consumed, 2).toString()
                                maxDemandValue = NumberFormatUtil.formatCompact(entry.data.allocationValue, 2).toString()
                            }

                            "Utility" -> {
                                utilityValue = NumberFormatUtil.formatCompact(entry.data.consumed, 2).toString()
                                maxDemandValue = NumberFormatUtil.formatCompact(entry.data.allocationValue, 2).toString()
                            }
                        }
                    }
                }
            }
            GlobalAccess.instance!!
            // Refilling is skipped when all four values equal the last* fields.
            if (lastCurrentValue.equals(currentValue, true) && lastPreviousValue.equals(
                    previousValue, true
                ) && lastZipValue.equals(zipValue, true) && lastUtilityValue.equals(
                    utilityValue, true
                )
            ) {
                return
            }

            // Row colours come from each series' first record; Color.parseColor throws if a shown
            // row's colour is null or malformed.
            val currentColor = compareDataSet?.compareMeCurrent?.firstOrNull()?.colorCode
            val previousColor = compareDataSet?.compareMePrevious?.firstOrNull()?.colorCode
            val zipColor = compareDataSet?.compareMeZip?.firstOrNull()?.colorCode
            val utilityColor = compareDataSet?.compareMeUtility?.firstOrNull()?.colorCode
            (view.findViewById<View>(R.id.tvMonth) as TextView).text = month
            if (AppUtils.hasValue(currentValue)) {
                val base = marker.contains(
                    if (CurrencySymbols.getSymbol().equals("₹", ignoreCase = false)) CurrencySymbols.getSymbol()!! else "₹",
                    false
                )
                // A unit containing the currency symbol goes before the value; any other unit
                // follows it after a space, e.g. "12.5 kWh".
                val text = if (base) "$marker$currentValue" else "$currentValue $marker"
                AppUtils.showView(view.findViewById<View>(R.id.llCurrent))
                view.findViewById<View>(R.id.tvConsumedColor).background =
                    createLegendDrawable(Color.parseColor(currentColor))
                (view.findViewById<View>(R.id.tvCurrent) as TextView).text = text
            } else {
                AppUtils.setGone(view.findViewById<View>(R.id.llCurrent))
            }

            if (AppUtils.hasValue(previousValue)) {
                val base = marker.contains(
                    if (CurrencySymbols.getSymbol().equals("₹", ignoreCase = false)) CurrencySymbols.getSymbol()!! else "₹",
                    false
                )
                val text = if (base) "$marker$previousValue" else "$previousValue $marker"
                view.findViewById<View>(R.id.tvPreviousColor).background =
                    createLegendDrawable(Color.parseColor(previousColor))
                (view.findViewById<View>(R.id.tvPrevious) as TextView).text = text
                AppUtils.showView(view.findViewById<View>(R.id.llPrevious))
            } else {
                AppUtils.setGone(view.findViewById<View>(R.id.llPrevious))
            }

            if (AppUtils.hasValue(zipValue)) {
                val base = marker.contains(
                    if (CurrencySymbols.getSymbol().equals("₹", ignoreCase = false)) CurrencySymbols.getSymbol()!! else "₹",
                    false
                )
                val text = if (base) "$marker$zipValue" else "$zipValue $marker"
                view.findViewById<View>(R.id.tvZipColor).background =
                    createLegendDrawable(Color.parseColor(zipColor))
                (view.findViewById<View>(R.id.tvZip) as TextView).text = text
                AppUtils.showView(view.findViewById<View>(R.id.llZip))
            } else {
                AppUtils.setGone(view.findViewById<View>(R.id.llZip))
            }

            if (AppUtils.hasValue(utilityValue)) {
                val base = marker.contains(
                    if (CurrencySymbols.getSymbol().equals("₹", ignoreCase = false)) CurrencySymbols.getSymbol()!! else "₹",
                    false
                )
                val text = if (base) "$marker$utilityValue" else "$utilityValue $marker"
                view.findViewById<View>(R.id.tvUtilityColor).background =
                    createLegendDrawable(Color.parseColor(utilityColor))
                (view.findViewById<View>(R.id.tvUtility) as TextView).text = text
                AppUtils.showView(view.findViewById<View>(R.id.llUtility))
            } else {
                AppUtils.setGone(view.findViewById<View>(R.id.llUtility))
            }
            // The water allocation row is shown only for water with the flag on, and uses the same
            // theme colour as the allocation line.
            if (serviceType == 2 && FeatureFlags.isEnabled("Water.WaterAllocation")) {
                val base = marker.contains(
                    if (CurrencySymbols.getSymbol().equals("₹", ignoreCase = false)) CurrencySymbols.getSymbol()!! else "₹",
                    false
                )
                val maxDemand = if (base) "$marker$maxDemandValue" else "$maxDemandValue $marker"
                AppUtils.showView(view.findViewById<View>(R.id.llMaxDemand))
                val context = requireContext()
                val value = TypedValue()
                context.theme.resolveAttribute(R.attr.scmTextColorBlack, value, true)
                val type = value.type
                view.findViewById<View>(R.id.tvMaxDemandColor).background =
                    createLegendDrawable(if (type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT) value.data else -1)
                (view.findViewById<View>(R.id.tvMaxDemand) as TextView).text = maxDemand
            } else {
                AppUtils.setGone(view.findViewById<View>(R.id.llMaxDemand))
            }
            // Generation rows are always hidden in this marker.
            AppUtils.setGone(view.findViewById<View>(R.id.tvGeneration))
            AppUtils.setGone(view.findViewById<View>(R.id.llGeneration))
        }
    }
}
