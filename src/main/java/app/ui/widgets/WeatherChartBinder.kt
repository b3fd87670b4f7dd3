/*
 * Draws the comparison chart and its legend into a cell once a list of weather items arrives
 * through the ItemsListener callback. onItemsLoaded rebinds the shared module to its itemView,
 * hides the progress bar and clears old legend rows. It then builds 24 sample bar entries and
 * groups them into ordered bar groups using the module's value selector.
 * GroupedBarChartDataBuilder turns those groups into a BarData, which is wrapped in CombinedData
 * and applied to the module's chart by ChartConfigurator, using formatters and a marker renderer
 * from CompareAdapterDelegate. Finally it inflates two legend rows, each holding a title and a
 * coloured swatch.
 */
package app.ui.widgets

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.billing5.ActionClickListener
import app.callbacks2.ItemsListener
import app.charts.scm.GraphMarker
import app.charts.scm.GroupedBarChartDataBuilder
import app.drawable.DrawableBuilder
import app.metrics.codec.ResourceUtils
import app.usage2.BarDataBuilder
import app.usage2.BarDataGroups
import app.usage2.BitmapHolder
import app.usage2.ValueEntry as TestBarData
import app.util2.ChartConfigurator
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.CombinedData
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.tatapower.R
import java.text.DateFormatSymbols

class WeatherChartBinder(
    private val module: CompareAdapterDelegate.MyAdapterDelegateModule,
    private val itemView: View
) : ItemsListener {
    /**
     * module.chart must be non-null, since it is dereferenced with !!, and the module view's
     * context must be an Activity for the legend rows to inflate.
     */
    override fun onItemsLoaded(weatherData: List<BitmapHolder>) {
        // This repeats the bind done in bind because the shared module may since have been rebound
        // to another cell's views.
        module.bindViews(itemView)
        module.controlsView?.setOnClickListener(ActionClickListener.SHOW_UNITS_MENU_SHORT)
        module.progressBar?.visibility = View.GONE
        // Clearing first stops legend rows from piling up when the same cell is drawn again.
        module.legendLayout?.removeAllViews()
        val valueSelector = module.valueSelector

        // Sample values: the first twelve months as generated, the next twelve as consumed
        val data = mutableListOf<TestBarData>()
        // i runs from 0 to 23, and i % 12 maps both halves onto the months, so i = 13 gives the
        // second short month for a Consumed bar. Each value is random in the range [0, 80).
        for (i in 0..23) {
            val entryUnit = Math.random() * 80
            val year = i % 12
            data.add(TestBarData(entryUnit, "", DateFormatSymbols().shortMonths[year]))
            if (i < 12) {
                data[i].label = "Generated"
                data[i].index = ContextCompat.getColor(GlobalAccess.getInstance(), R.color.tier_3_color)

            } else {
                data[i].label = "Consumed"
                data[i].index = ContextCompat.getColor(GlobalAccess.getInstance(), R.color.huc_color)

            }
        }

        // Groups the entries by label, keeping the order in which labels first appear
        val barDataByKey = HashMap<String, BarDataBuilder>(data.size)
        val barDataKeys = ArrayList<String>(data.size)
        val chartData = BarDataGroups(ArrayList<BarDataBuilder>(data.size), null)

        // A HashMap does not keep insertion order, so barDataKeys records the order in which each
        // label is first seen; with this data the order is Generated, then Consumed.
        for (entry in data) {
            val key = valueSelector.getLabel(entry)
            var group = barDataByKey[key]
            if (group == null) {
                group = BarDataBuilder(ArrayList<TestBarData>(), null)
            }
            if (!barDataKeys.contains(key)) {
                barDataKeys.add(key)
            }
            group.addBar(entry)
            barDataByKey[key] = group
        }

        for (key in barDataKeys) {
            chartData.barGroups.add(barDataByKey[key]!!)
        }

        // Indexes 0 and 1 need at least two distinct labels, or an IndexOutOfBoundsException is
        // thrown. Only the first group shows its legend and values.
        chartData.barGroups[0].showLegend = true
        chartData.barGroups[1].showLegend = false

        chartData.barGroups[0].showValues = true
        chartData.barGroups[1].showValues = false

        val valueSource = BarData()

        // buildGroupedBarData writes into valueSource, and it runs last in this block, after the
        // formatter, icons, axis and spacing are set.
        GroupedBarChartDataBuilder(chartData, valueSelector).apply {
            val labelFomatter = CompareAdapterDelegate.ChartLabelFormatter(weatherData, chartData)
            valueFormatter = labelFomatter
            showShadow = true
            highlightEnabled = true
            setIcons(weatherData)
            axisDependency = YAxis.AxisDependency.RIGHT
            configureGroupSpacing(0.3f, 0.1f, 0.6f)
            buildGroupedBarData(valueSource)
        }
        val newLegend = CombinedData()
        newLegend.setData(valueSource)
        // The x-axis and right-axis formatters are separate ChartLabelFormatter instances over the
        // same groups, and build() comes after every setting.
        ChartConfigurator(module.chart!!).apply {
            setLeftAxisOptions(false, true)
            setAxisVisibility(true, false, true)
            this.data = newLegend
            xAxisLabelColor =
                ResourceUtils.resolveColorAttr(module.chart!!.context, R.attr.scmTextColorTertiary)
            leftAxisLabelColor = ResourceUtils.getTextColorSecondary(module.chart!!.context)
            rightAxisLabelColor = ResourceUtils.getTextColorSecondary(module.chart!!.context)
            setXAxisValueFormatter(CompareAdapterDelegate.ChartLabelFormatter(weatherData, chartData))
            rightAxisValueFormatter = CompareAdapterDelegate.ChartLabelFormatter(weatherData, chartData)
            lineSpacing = 1.2f
            yMaximum = 6f
            yMinimum = 6f
            // The marker fills layout_markerview through the module's shared MarkerRenderer.
            marker = GraphMarker(
                this@WeatherChartBinder.module.view?.context,
                R.layout.layout_markerview,
                module.chart,
                this@WeatherChartBinder.module.markerRenderer
            )
            axisLabelCount = 4
            animationDuration = 1500
            animationEasing = Easing.EaseInQuad
            build()
        }
        val legendTitles = arrayOf(
            "Current year usage", "Previous year usage")
        val legendColors = arrayOf(
            R.color.huc_color, R.color.tier_3_color)
        // Despite its name, view holds a colour resource, while legendColor holds a title; the
        // modulo keeps each index within its own array.
        for (i in 0 until 2) {
            val view = legendColors[i % legendColors.size]
            val legendColor = legendTitles[i % legendTitles.size]
            // Inflating with a null parent means the row root's layout attributes from the XML are
            // not applied.
            val rows = (this@WeatherChartBinder.module.view?.context as Activity).layoutInflater.inflate(
                R.layout.cell_item_usage_history_legend, null)
            rows.findViewById<TextView>(R.id.tvLegendText).text = legendColor
            rows.findViewById<View>(R.id.tvLegendColor).run {
                val colorValue = ContextCompat.getColor(GlobalAccess.getInstance(), view)
                // The swatch background is a drawable filled with the resolved colour.
                background = DrawableBuilder().run {
                    properties.solidColor = colorValue
                    properties.shape = 1
                    build()
                }
            }
            module.legendLayout?.addView(rows)
        }
    }

}
