package app.charts.scm

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import app.usage2.BarComparator
import app.usage2.BarDataBuilder
import app.usage2.BarDataGroups
import app.usage2.ChartEntry
import com.pelnelio.scm.application.GlobalAccess
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry

/**
 * Turns each bar group into one stacked entry whose values come from the comparator, then points
 * every entry at a group object that merges the entries sharing its index across data sets.
 */
class GroupedBarChartBuilder(
    private val groupProvider: BarDataGroups,
    private val scmChartDataProvider: BarComparator
) : BaseChartConfig() {

    fun buildChartData(barData: BarData): BarDataSet {
        val barEntries = mutableListOf<BarEntry>()
        val allColors = mutableListOf<Int>()

        for (i in groupProvider.barGroups.indices) {
            val group = groupProvider.barGroups[i]
            val values = FloatArray(group.bars.size)

            for (j in group.bars.indices) {
                values[j] = scmChartDataProvider.getBarValue(group.bars[j])
                allColors.add(scmChartDataProvider.getColor(group.bars[j]))
            }
            // A drawable is made only when getBarBitmap returns a bitmap, so a group without a
            // legend or with no icons gets a null drawable.
            val barDrawable = getBarBitmap(group, i)?.let {
                BitmapDrawable(GlobalAccess.getInstance().resources, it)
            }
            barEntries.add(BarEntry(i.toFloat(), values, barDrawable, group.bars))
        }

        val dataSet = BarDataSet(barEntries, "").apply {
            // Configured colors win over the per-bar colors collected above; allColors is used
            // only when no colors are configured.
            if (this@GroupedBarChartBuilder.colors.isNotEmpty()) {
                this@GroupedBarChartBuilder.colors
            } else {
                allColors
            }.also {
                setColors(it)
            }

            axisDependency = this@GroupedBarChartBuilder.axisDependency
            isHighlightEnabled = this@GroupedBarChartBuilder.highlightEnabled
            this@GroupedBarChartBuilder.valueFormatter?.also { setValueFormatter(it) }
            setDrawValues(true)
            applyStyle(this)
            // highlightEnabled is assigned again after applyStyle, so a style change to it does
            // not stick.
            isHighlightEnabled = this@GroupedBarChartBuilder.highlightEnabled
        }

        barData.apply {
            barWidth = this@GroupedBarChartBuilder.barSpacing
            setValueTextColor(this@GroupedBarChartBuilder.shadowColor)
            addDataSet(dataSet)
        }
        // Set on the data set after it has been added to barData, in addition to the colour call
        // on barData itself.
        dataSet.barShadowColor = shadowColor
        val groupedGroups = mutableMapOf<Int, ChartEntryGroup>()
        val dataSets = barData.dataSets

        // Merge the chart data of the entries sharing an index across all data sets
        for (ds in dataSets) {
            val dataSet: BarDataSet = ds
            for (i in 0 until dataSet.entryCount) {
                // Entries at the same index in different data sets share one group, so their
                // highlight entries pile up in order of data set. An entry whose data is no longer
                // its bar list (a data set built earlier now points at its group) adds none.
                var entryGroup = groupedGroups[i] ?: ChartEntryGroup()
                val dataEntries =
                    (dataSet.getEntryForIndex(i) as BarEntry).data as? ArrayList<ChartEntry?>
                dataEntries?.forEach { entry ->
                    if (entryGroup.highlightEntries == null) {
                        entryGroup.highlightEntries = arrayListOf()
                    }
                    entry?.let {
                        entryGroup.highlightEntries?.add(it)
                    }
                }
                // The icon picked wraps with modulo, so index 5 with 3 icons takes icons[2]; no
                // icons gives null.
                entryGroup.icon = if (icons.isEmpty()) null else (icons[i % icons.size])
                groupedGroups[i] = entryGroup
            }
        }

        // Runs only once every group is complete, since each entry's data is swapped from its bar
        // list to the merged group.
        for (ds in dataSets) {
            val dataSet: BarDataSet = ds

            for (i in 0 until dataSet.entryCount) {
                val entry = dataSet.getEntryForIndex(i) as BarEntry
                entry.data = groupedGroups[i]
            }
        }
        barData.setValueTextSize(valueTextSize)
        return dataSet
    }

    /**
     * A negative index, a hidden legend or an empty icon list all yield null.
     */
    private fun getBarBitmap(bars: BarDataBuilder, i: Int): Bitmap? {
        if (i >= 0 && bars.showLegend && icons.isNotEmpty()) {
            return icons[i % icons.size]?.bitmap
        }
        return null
    }

}
