package app.charts.scm;

import java.util.ArrayList;

import app.usage2.BarComparator;
import app.usage2.BarDataBuilder;
import app.usage2.ChartEntry;

import chartkit.data.BarChartData;
import chartkit.data.BarPoint;
import chartkit.data.BarSeries;
import chartkit.datasets.BarDataSource;
import chartkit.formatter.ValueLabelFormatter;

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
    public final BarDataSource buildBarData(BarChartData chart) {
        ArrayList<BarPoint> entries = new ArrayList<>();
        for (int i = 0; i < this.barData.barData.size(); i++) {
            entries.add(new BarPoint(i, this.chartDataProvider.getBarValue((ChartEntry) this.barData.barData.get(i)), this.barData.barData.get(i)));
        }
        BarSeries barData = new BarSeries(entries);
        // Colors set on the config override the colors per entry, and the list is then shared
        // rather than copied.
        if (!colors.isEmpty()) {
            barData.colors = colors;
        } else {
            // The series' default colors are dropped only when entries exist; with no entries they
            // stay as they are.
            if (!this.barData.barData.isEmpty()) barData.colors.clear();
            for (int i = 0; i < this.barData.barData.size() ; ++i) barData.addColor(this.chartDataProvider.getColor((ChartEntry)this.barData.barData.get(i)));
        }
        barData.axisDependency = this.axisDependency;
        barData.highlightEnabled = this.highlightEnabled;
        ValueLabelFormatter valueFormatter = this.valueFormatter;
        if (valueFormatter != null) {
            barData.setValueFormatter(valueFormatter);
        }

        barData.drawValues = true;

        applyStyle(barData);
        chart.addDataSet(barData);
        // barSpacing is used here as the width of each bar on the chart.
        chart.barWidth = this.barSpacing;
        chart.valueTextSize = this.valueTextSize;
        return barData;
    }
}
