/*
 * Turns one BarDataBuilder's bars into a single MPAndroidChart BarDataSet and adds it to the given
 * BarData, styled from the inherited BaseChartConfig fields. Bar heights and default colors come
 * from the BarComparator. Each entry keeps its source bar as entry data, so later code can map a
 * bar back to it.
 */
package app.charts.scm;

import java.util.ArrayList;

import app.usage2.BarComparator;
import app.usage2.BarDataBuilder;
import app.usage2.ChartEntry;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Builder class for a [BarChartData] object
 *
 */
public final class BarChartDataBuilder extends BaseChartConfig {
    public final BarDataBuilder barData;
    public final BarComparator chartDataProvider;

    public BarChartDataBuilder(BarDataBuilder barData, BarComparator scmChartDataProvider) {
        super();
        this.barData = barData;
        this.chartDataProvider = scmChartDataProvider;
    }

    /**
     * Current implementation only uses 1 bar data set element.
     */
    public final BarDataSet buildBarData(BarData chart) {
        ArrayList<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < this.barData.bars.size(); i++) {
            // x is the bar's list position, so bars 0..n-1 sit at x 0..n-1 in input order.
            entries.add(new BarEntry(i, this.chartDataProvider.getBarValue(this.barData.bars.get(i)), this.barData.bars.get(i)));
        }
        BarDataSet barData = new BarDataSet(entries, "");
        // Configured colors override per-bar colors. The default color is cleared only when there
        // are bars, so an empty set keeps the library color instead of an empty list.
        if (!colors.isEmpty()) {
            barData.setColors(colors);
        } else {
            if (!this.barData.bars.isEmpty()) barData.getColors().clear();
            for (int i = 0; i < this.barData.bars.size() ; ++i) barData.addColor(this.chartDataProvider.getColor(this.barData.bars.get(i)));
        }
        barData.setAxisDependency(this.axisDependency);
        barData.setHighlightEnabled(this.highlightEnabled);
        ValueFormatter valueFormatter = this.valueFormatter;
        if (valueFormatter != null) {
            barData.setValueFormatter(valueFormatter);
        }

        barData.setDrawValues(true);

        applyStyle(barData);
        chart.addDataSet(barData);
        // The width is set on the whole BarData, so it affects every set in chart.
        chart.setBarWidth(this.barSpacing);
        chart.setValueTextSize(this.valueTextSize);
        return barData;
    }
}
