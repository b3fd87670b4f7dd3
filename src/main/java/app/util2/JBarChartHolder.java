package app.util2;

import android.graphics.Typeface;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Collects the look of a bar chart (axes, legend, formatters, marker, animation) and applies it
 * to the chart in draw().
 */
public final class JBarChartHolder {
    public final CombinedChart chart;
    public CombinedData chartData;
    public ValueFormatter leftAxisFormatter;
    public ValueFormatter xAxisFormatter;
    public IMarker markerView;
    /**
     * Opaque black in ARGB.
     */
    public int xAxisTextColor = 0xFF000000;
    public int yAxisTextColor = 0xFF000000;
    public int legendTextColor = 0xFF000000;
    public Typeface xAxisTypeface;
    public Typeface yAxisTypeface;
    public Typeface legendTypeface;
    public float xAxisSpacing = 5f;
    public float yAxisSpacing = 5f;
    public float xAxisTextSize = 10f;
    public float legendTextSize = 10f;
    /**
     * Multiplies the data's current bar width, not a fixed base. Each draw() applies it again, so
     * drawing the same data twice with a width of 0.8 and a scale of 0.5 gives 0.4 and then 0.2.
     */
    public float barWidthScale = 1f;
    public int animationDuration;
    public Easing.EasingFunction animationEasing = Easing.Linear;
    private boolean xAxisEnabled = true;
    private boolean xAxisGridLines;
    private boolean leftAxisEnabled = true;
    private boolean leftAxisLabels = true;
    private boolean leftAxisGridLines;
    private boolean rightAxisEnabled;
    private boolean rightAxisLabels;

    public JBarChartHolder(CombinedChart chart) {
        this.chart = chart;
    }

    public void configureXAxis(boolean enabled, boolean drawGridLines) {
        this.xAxisEnabled = enabled;
        this.xAxisGridLines = drawGridLines;
    }

    public void configureLeftAxis(boolean enabled, boolean drawLabels, boolean drawGridLines) {
        this.leftAxisEnabled = enabled;
        this.leftAxisLabels = drawLabels;
        this.leftAxisGridLines = drawGridLines;
    }

    public void configureRightAxis(boolean enabled, boolean drawLabels) {
        this.rightAxisEnabled = enabled;
        this.rightAxisLabels = drawLabels;
    }

    /**
     * Applies the settings and the data to the chart. Nothing is drawn without chart data.
     */
    public void draw() {
        if (chartData == null) {
            return;
        }
        chart.getDescription().setEnabled(false);
        // Zoom gestures are turned off on every draw.
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        BarData barData = chartData.getBarData();
        if (barData != null) {
            barData.setBarWidth(barData.getBarWidth() * barWidthScale);
        }
        chart.setData(chartData);

        XAxis xAxis = chart.getXAxis();
        xAxis.setEnabled(xAxisEnabled);
        xAxis.setDrawGridLines(xAxisGridLines);
        xAxis.setTextColor(xAxisTextColor);
        xAxis.setTextSize(xAxisTextSize);
        xAxis.setYOffset(xAxisSpacing);
        // X labels fall only on whole steps, so each bar index gets one label at most.
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        // A null typeface or formatter leaves the chart's current one in place.
        if (xAxisTypeface != null) {
            xAxis.setTypeface(xAxisTypeface);
        }
        if (xAxisFormatter != null) {
            xAxis.setValueFormatter(xAxisFormatter);
        }

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setEnabled(leftAxisEnabled);
        leftAxis.setDrawLabels(leftAxisLabels);
        leftAxis.setDrawGridLines(leftAxisGridLines);
        leftAxis.setTextColor(yAxisTextColor);
        leftAxis.setXOffset(yAxisSpacing);
        if (yAxisTypeface != null) {
            leftAxis.setTypeface(yAxisTypeface);
        }
        if (leftAxisFormatter != null) {
            leftAxis.setValueFormatter(leftAxisFormatter);
        }

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(rightAxisEnabled);
        rightAxis.setDrawLabels(rightAxisLabels);
        rightAxis.setTextColor(yAxisTextColor);
        // The right axis shares the y colour, spacing and typeface, but gets no formatter or grid
        // setting.
        rightAxis.setXOffset(yAxisSpacing);
        if (yAxisTypeface != null) {
            rightAxis.setTypeface(yAxisTypeface);
        }

        Legend legend = chart.getLegend();
        legend.setTextColor(legendTextColor);
        legend.setTextSize(legendTextSize);
        if (legendTypeface != null) {
            legend.setTypeface(legendTypeface);
        }

        if (markerView != null) {
            chart.setMarker(markerView);
        }
        // A duration of zero or less skips the animation; invalidate below still redraws the
        // chart.
        if (animationDuration > 0) {
            chart.animateY(animationDuration, animationEasing);
        }
        chart.invalidate();
    }
}
