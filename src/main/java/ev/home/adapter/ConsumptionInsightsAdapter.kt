/*
 * Shows one page per usage item, each comparing this month's usage with last month's in a two-bar
 * chart with a percentage line below it. onCreateViewHolder inflates the cell and builds its view
 * binding by hand. onBindViewHolder fills that binding from items[position]: it sets an icon and
 * caption chosen by unitType, then shows either a no-data message or the chart with the percent
 * text and arrow. ChartValueFormatter reads, by index, the same two entries the bind step builds,
 * so index 0 is this month and index 1 is last month. Taps on the view-usage link are passed to
 * the callback given at construction.
 */
package ev.home.adapter

import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.CombinedChart
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.widget.IconTextView
import com.pelnelio.scm.application.widget.SCMTextView
import app.usage2.BarDataBuilder
import app.usage2.ValueEntry as TestBarData
import com.pelnelio.tatapower.R
import app.metrics.codec.ResourceUtils
import app.currency.CurrencyFormatter
import app.model2.ResourceStrings
import app.util2.AppUtils
import app.util2.ChartConfigurator
import com.pelnelio.tatapower.databinding.EmConsumptionInsightsItemCellBinding as DropDownBinding
import app.usage5.UsageItem
import app.ui2.FontCache
import app.charts.scm.ScmValueFormatter
import app.text.TextLinkUtils
import app.wallet4.StringResultListener
import app.ui.dispatch.CancelClickListener
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData

/**
 * items is read both at bind time and by getItemCount, so changes to the list appear only after
 * the adapter is notified in the usual RecyclerView way.
 */
class ConsumptionInsightsAdapter(
    context: Context?,
    val items: ArrayList<UsageItem>,
    val callback: StringResultListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Looks up each required child of the inflated cell in turn. missingId is updated before each
     * lookup, so if a child is absent the thrown exception names that view's resource ID. The root
     * is cast to LinearLayout, which throws ClassCastException if the layout's root is some other
     * type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.em_consumption_insights_item_cell, parent, false)

        var missingId = R.id.comparisionChart
        val comparisionChart = ViewBindings.findChildViewById(view, R.id.comparisionChart) as CombinedChart?
        if (comparisionChart != null) {
            val root = view as LinearLayout
            missingId = R.id.itvPercent
            val itvPercent = ViewBindings.findChildViewById(view, R.id.itvPercent) as IconTextView?
            if (itvPercent != null) {
                missingId = R.id.lineDividerPercentDesc
                val lineDividerPercentDesc =
                    ViewBindings.findChildViewById(view, R.id.lineDividerPercentDesc) as View?
                if (lineDividerPercentDesc != null) {
                    missingId = R.id.llPercentDesc
                    val llPercentDesc = ViewBindings.findChildViewById(view, R.id.llPercentDesc) as LinearLayout?
                    if (llPercentDesc != null) {
                        missingId = R.id.tvConsumptionIcon
                        val tvConsumptionIcon =
                            ViewBindings.findChildViewById(view, R.id.tvConsumptionIcon) as IconTextView?
                        if (tvConsumptionIcon != null) {
                            missingId = R.id.tvConsumptionUnits
                            val tvConsumptionUnits =
                                ViewBindings.findChildViewById(view, R.id.tvConsumptionUnits) as SCMTextView?
                            if (tvConsumptionUnits != null) {
                                missingId = R.id.tvNoComparisionData
                                val tvNoComparisionData =
                                    ViewBindings.findChildViewById(view, R.id.tvNoComparisionData) as SCMTextView?
                                if (tvNoComparisionData != null) {
                                    missingId = R.id.tvPercentageChange
                                    val tvPercentageChange =
                                        ViewBindings.findChildViewById(view, R.id.tvPercentageChange) as SCMTextView?
                                    if (tvPercentageChange != null) {
                                        missingId = R.id.tvViewUsage
                                        val tvViewUsage =
                                            ViewBindings.findChildViewById(view, R.id.tvViewUsage) as SCMTextView?
                                        if (tvViewUsage != null) {
                                            return ConsumptionViewHolder(
                                                DropDownBinding(
                                                    root,
                                                    comparisionChart,
                                                    root,
                                                    itvPercent,
                                                    lineDividerPercentDesc,
                                                    llPercentDesc,
                                                    tvConsumptionIcon,
                                                    tvConsumptionUnits,
                                                    tvNoComparisionData,
                                                    tvPercentageChange,
                                                    tvViewUsage
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.getResources()
            .getResourceName(missingId))
    }

    /**
     * Both branches below set the visibility of the chart, the no-data text, the view-usage link,
     * the divider and the percent row, so a recycled holder keeps none of these states from its
     * previous item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns ConsumptionViewHolder.
        val consumptionViewHolder = holder as ConsumptionViewHolder
        val item = items[position]

        val callback = this.callback
        val binding = consumptionViewHolder.binding

        // A unit type other than the three known strings gets an empty icon here and an empty
        // caption below.
        binding.tvConsumptionIcon.setText(
            when (item.unitType) {
                "kWh" -> GlobalAccess.getGlobalAppContext().getResources()
                    .getString(R.string.scm_electric_generation)
                "Currency" -> GlobalAccess.getGlobalAppContext().getResources()
                    .getString(R.string.scm_rupee_symbol)
                "TIME_SPENT" -> GlobalAccess.getGlobalAppContext().getResources()
                    .getString(R.string.scm_calender)
                else -> ""
            }
        )

        binding.tvConsumptionUnits.setText(when (item.unitType) {
                "kWh" -> ResourceStrings.getResourceText(R.string.ML_Electricity_Consumed)
                "Currency" -> ResourceStrings.getResourceText(R.string.ML_Cost_incurred)
                "TIME_SPENT" -> ResourceStrings.getResourceText(R.string.ML_Time_spent)
                else -> ""
            }
        )

        // This uses exact equality, so the no-data message appears only when both months are
        // exactly zero. INVISIBLE, unlike GONE, keeps the hidden views' space, so the cell keeps
        // its layout.
        if (item.currentMonthUnits == 0.0 && item.lastMonthUnits == 0.0) {
            AppUtils.showView(binding.tvNoComparisionData as SCMTextView)
            binding.comparisionChart.setVisibility(View.INVISIBLE)
            binding.tvViewUsage.setVisibility(View.INVISIBLE)
            binding.lineDividerPercentDesc.setVisibility(View.INVISIBLE)
            binding.llPercentDesc.setVisibility(View.INVISIBLE)
        } else {
            // The bars sit at x positions 0 and 1, which are also the indexes ChartValueFormatter
            // uses into barDataBuilder.bars. The order here must therefore match the order of
            // barValues below.
            val arrayList = ArrayList<BarEntry>()

            arrayList.add(BarEntry(0F, item.currentMonthUnits.toFloat()))
            arrayList.add(BarEntry(1F, item.lastMonthUnits.toFloat()))

            val chartDataSet = BarDataSet(arrayList, "")
            // Colors are applied to the entries in order: the current month is dark green and last
            // month uses previous_usage.
            chartDataSet.setColors(listOf(
                ResourceUtils.getThemeColorAttr(R.color.dark_green_color),
                ResourceUtils.getThemeColorAttr(R.color.previous_usage)
            ))

            // This list runs in parallel with arrayList and is read by the formatter for labels.
            // It holds the value, a label text and the date for each month, in the same order as
            // the bars.
            val barValues = ArrayList<TestBarData>()

            val valueEntry = TestBarData(
                item.currentMonthUnits,
                ResourceStrings.getResourceText(R.string.ML_CurrentBill),
                item.currentMonthDate
            )
            // index is assigned the resolved color int of the matching bar.
            valueEntry.index =
                ContextCompat.getColor(GlobalAccess.getGlobalAppContext(), R.color.dark_green_color)

            val lastMonthValueEntry = TestBarData(
                item.lastMonthUnits,
                ResourceStrings.getResourceText(R.string.ML_LastBill),
                item.lastMonthDate
            )
            lastMonthValueEntry.index =
                ContextCompat.getColor(GlobalAccess.getGlobalAppContext(), R.color.previous_usage)

            barValues.add(valueEntry)
            barValues.add(lastMonthValueEntry)

            val barDataBuilder = BarDataBuilder(barValues, null)

            // The third argument is 34 dp converted to pixels and truncated to Int, so it depends
            // on screen density. For example, at density 2.0 it is 68.
            binding.comparisionChart.z(
                0F,
                0F,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    34f,
                    GlobalAccess.getGlobalAppContext().getResources().getDisplayMetrics()
                ).toInt()
            )

            val chartView = BarData(arrayListOf(chartDataSet))
            chartView.setValueTextColor(Color.WHITE)
            chartView.m()
            // Bar width is measured in x-axis units, so at 0.4 the two bars at x 0 and x 1 leave a
            // gap between them.
            chartView.barWidth = 0.4f

            val chartValueFormatter =
                ConsumptionViewHolder.ChartValueFormatter(barDataBuilder, item.unitType)
            chartView.setValueFormatter(chartValueFormatter)

            // 4 dp converted to pixels the same way as the 34 dp value above. At density 1.5 this
            // is 6.
            chartView.k = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                4f,
                GlobalAccess.getGlobalAppContext().getResources().getDisplayMetrics()
            ).toInt()
            chartView.setValueTextSize(10f)

            val fontCache = FontCache.instance
            chartView.setValueTypeface(fontCache.getSemiboldTypeface())
            chartView.setDrawValues(false)

            // The bar data is wrapped in CombinedData because the chart is a CombinedChart.
            val chartLegend = CombinedData()
            chartLegend.setData(chartView)

            val chartConfigurator = ChartConfigurator(binding.comparisionChart)
            chartConfigurator.setLeftAxisOptions(false, false)
            chartConfigurator.setAxisVisibility(true, false, false)
            chartConfigurator.setXAxisOptions(false, false)


            chartConfigurator.setData(chartLegend)
            // One formatter instance serves both the bar values and the x-axis labels, so both
            // read from the same barDataBuilder.
            chartConfigurator.setXAxisValueFormatter(chartValueFormatter)

            chartValueFormatter.enabled = true


            chartConfigurator.setXAxisLabelColor(
                ResourceUtils.getTextColorPrimary(
                    binding.comparisionChart.getContext()
                )
            )
            chartConfigurator.setXAxisTypeface(fontCache.getSemiboldTypeface())
            chartConfigurator.setGridColor(
                ResourceUtils.getTextColorPrimary(
                    binding.comparisionChart.getContext()
                )
            )
            chartConfigurator.setLabelTypeface(fontCache.getSemiboldTypeface())
            chartConfigurator.setNoDataTextSize(10f)
            chartConfigurator.setLabelTextSize(10f)

            chartConfigurator.setYMaximum(2.0f)
            chartConfigurator.setYMinimum(2.0f)


            // The bars grow in over 1.5 s.
            val defaultColor = 1500

            chartConfigurator.setAnimationDuration(defaultColor)
            chartConfigurator.setAnimationEasing(Easing.EaseInQuad)

            chartConfigurator.build()
            binding.comparisionChart.invalidate()


            AppUtils.showView(binding.comparisionChart as CombinedChart)
            binding.tvNoComparisionData.setVisibility(View.INVISIBLE)


            AppUtils.showView(binding.tvViewUsage as SCMTextView)

            // A zero or negative last month leaves no base to compare against, so the percent row
            // stays hidden. The percentage below is still computed and written into the hidden
            // views.
            if (item.lastMonthUnits <= 0.0) {
                binding.lineDividerPercentDesc.setVisibility(View.INVISIBLE)
                binding.llPercentDesc.setVisibility(View.INVISIBLE)
            } else {
                AppUtils.showView(binding.lineDividerPercentDesc)
                AppUtils.showView(binding.llPercentDesc as LinearLayout)
            }

            // Change of this month's usage against last month, in percent
            val changeInUnits = item.currentMonthUnits - item.lastMonthUnits
            // Worked example: current 120 and last 100 give a change of 20 and 20.0 percent.
            // Current 80 and last 100 give -20.0, which takes the down branch.
            val percentageChange = 100 * (changeInUnits / item.lastMonthUnits)

            // A change of exactly zero counts as up. toInt truncates toward zero, so 12.7 is shown
            // as 12.
            if (percentageChange >= 0.0) {
                val percent = percentageChange.toInt()
                binding.tvPercentageChange.setText(
                    ResourceStrings.getResourceText(R.string.ML_Usage_Up_Compared_Last)
                        .replace("[z]", percent.toString(), false)
                )
                // Applies a link span, through TextLinkUtils, to the substring formed by the
                // number followed by % in the text just set.
                TextLinkUtils.applyLinkSpan(
                    binding.tvPercentageChange as SCMTextView,
                    (binding.tvPercentageChange).getText().toString(),
                    percent.toString() + "%"
                )
                (binding.itvPercent as IconTextView).setTextColor(
                    ResourceUtils.getThemeColorAttr(
                        R.color.usage_insights_growth
                    )
                )
                (binding.itvPercent as IconTextView).setText(
                    GlobalAccess.getGlobalAppContext().getResources()
                        .getString(R.string.scm_usage_up)
                )
            } else {
                // The down text shows the magnitude, so -20.0 is shown as 20. The span and arrow
                // then follow the same steps as the up branch, except the down arrow takes
                // dark_green_color, the same color as the current-month bar.
                binding.tvPercentageChange.setText(
                    ResourceStrings.getResourceText(R.string.ML_Usage_Down_Compared_Last)
                        .replace("[z]",
                            Math.abs(percentageChange).toInt().toString(),
                            false
                        )
                )
                TextLinkUtils.applyLinkSpan(
                    binding.tvPercentageChange as SCMTextView,
                    (binding.tvPercentageChange).getText().toString(),
                    Math.abs(percentageChange).toInt().toString() + "%"
                )
                (binding.itvPercent as IconTextView).setText(
                    GlobalAccess.getGlobalAppContext().getResources()
                        .getString(R.string.scm_usage_down)
                )
                (binding.itvPercent).setTextColor(
                    ResourceUtils.getThemeColorAttr(
                        R.color.dark_green_color
                    )
                )
            }
        }

        // This runs for every item, including the no-data case. The link's current text is wrapped
        // in a SpannableString, underlined across its full length and set again on each bind.
        val binding1 = consumptionViewHolder.binding
        val textView = binding1.tvViewUsage
        val textViewText =
            android.text.SpannableString((binding1.tvViewUsage as SCMTextView).getText().toString())
        textViewText.setSpan(
            UnderlineSpan(),
            0,
            textView.getText().length,
            0
        )
        textView.setText(textViewText)
        // The listener receives the callback, this item and the constant 24. What a tap does is
        // decided by CancelClickListener.
        textView.setOnClickListener(CancelClickListener(callback, item, 24))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Holds the hand-built binding, whose root becomes itemView.
     */
    class ConsumptionViewHolder(val binding: DropDownBinding) :
        RecyclerView.ViewHolder(binding.root) {


        companion object {
            /**
             * 0 is the view type RecyclerView reports by default, and this adapter does not
             * override getItemViewType.
             */
            const val VIEW_TYPE = 0
        }

        /**
         * Formats labels for one cell, using the two-entry builder and the item's unitType
         * captured at bind time.
         */
        class ChartValueFormatter(val chartData: BarDataBuilder, val unitType: String) :
            ScmValueFormatter() {
            /**
             * Returns the secondary axis label for a position: the unit of that bar's entry. It
             * returns an empty string when the entry is not a ValueEntry (imported here as
             * TestBarData) or its unit is null.
             */
            override fun getSecondaryFormattedValue(position: Int, axis: AxisBase): String {
                val value = if (chartData.bars[position] is TestBarData) {
                    (chartData.bars[position] as TestBarData).unit ?: ""
                } else ""

                GlobalAccess.getGlobalAppContext()

                return value
            }

            /**
             * A null entry throws at !!. Only unitType INR is formatted as currency. Any other
             * type is truncated to an integer, so 45.8 gives 45.
             */
            override fun getBarLabel(barEntry: BarEntry?): String {
                return if (unitType == "INR") {
                    CurrencyFormatter.formatAmount(barEntry!!.y)
                } else {
                    barEntry!!.y.toInt().toString()
                }
            }

            /**
             * Returns the main label for the bar at idx, chosen by unitType. Currency formats the
             * amount. TIME_SPENT truncates to whole minutes, so 90.6 gives "90 mins". Any other
             * type, including kWh, goes through AppUtils.formatFloat with 3 and gets " kWh"
             * appended. It returns an empty string when the entry is not a ValueEntry.
             */
            override fun formatIndex(idx: Int): String {
                val value = if (chartData.bars[idx] is TestBarData) {
                    if (unitType == "Currency") {
                        CurrencyFormatter.formatAmount((chartData.bars[idx] as TestBarData).value.toFloat())
                    } else if (unitType == "TIME_SPENT") {
                        val minutes = (chartData.bars[idx] as TestBarData).value.toFloat().toInt()
                        "$minutes mins"
                    } else {
                        "${AppUtils.formatFloat((chartData.bars[idx] as TestBarData).value.toFloat(), 3)} kWh"
                    }
                } else ""

                GlobalAccess.getGlobalAppContext()
                return value
            }
        }
    }
}
