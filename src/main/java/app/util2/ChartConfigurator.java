package app.util2;

import android.graphics.Color;
import android.graphics.Typeface;

import app.model2.LabelUtils;
import com.github.mikephil.charting.charts.CombinedChart;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ChartConfigurator {
    public Typeface xAxisTypeface;
    public Typeface leftAxisTypeface;
    public Typeface labelTypeface;
    public g5.k_2 data;
    public boolean highlightFullBar;
    public f5.h_2 marker;
    public boolean rightAxisGridEnabled;
    public boolean showRightAxis;
    public boolean useDefaultRange;
    public h5.d_2 xAxisValueFormatter;
    public h5.d_2 leftAxisValueFormatter;
    public h5.d_2 rightAxisValueFormatter;
    public final CombinedChart chart;
    public boolean xAxisGridEnabled;
    public boolean leftAxisGridEnabled;
    public boolean xAxisEnabled;
    public boolean leftAxisEnabled;
    public boolean xAxisLabelsEnabled;
    public boolean leftAxisLabelsEnabled;
    public boolean rightAxisLabelsEnabled;
    public float leftAxisMinimum;
    public float leftAxisMaximum;
    public float rightAxisMinimum;
    public float rightAxisMaximum;
    public float xAxisMinimum;
    public float xAxisMaximum;
    public float yMinimum;
    public float yMaximum;
    public int animationDuration;
    public c5.b_2.f_2 animationEasing;
    public int labelCount;
    public int xAxisLabelColor;
    public int leftAxisLabelColor;
    public int rightAxisLabelColor;
    public float xAxisOffset;
    public float axisRangeFactor;
    public int gridColor;
    public float labelTextSize;
    public int axisLabelCount;
    public String noDataText;
    public int noDataTextColor;

    public ChartConfigurator(CombinedChart chart) {
        this.chart = chart;
        xAxisGridEnabled = true;
        leftAxisGridEnabled = true;
        xAxisEnabled = true;
        leftAxisEnabled = true;
        xAxisLabelsEnabled = true;
        leftAxisLabelsEnabled = true;
        rightAxisLabelsEnabled = true;
        leftAxisMinimum = Float.NaN;
        leftAxisMaximum = Float.NaN;
        rightAxisMinimum = Float.NaN;
        rightAxisMaximum = Float.NaN;
        xAxisMinimum = Float.NaN;
        xAxisMaximum = Float.NaN;
        yMinimum = Float.NaN;
        yMaximum = Float.NaN;
        animationDuration = Integer.MIN_VALUE;
        animationEasing = c5.b_2.e;
        labelCount = 2;
        xAxisLabelColor = -16777216;
        leftAxisLabelColor = -16777216;
        rightAxisLabelColor = -16777216;
        xAxisOffset = 10.0F;
        axisRangeFactor = 1.2F;
        gridColor = -16777216;
        labelTextSize = 10.0F;
        axisLabelCount = 6;
        noDataText = LabelUtils.getLabel(R.string.ML_No_chart_data);
        noDataTextColor = Color.rgb(247, 189, 51);
    }

    public static ChartConfigurator applyXAxisValueFormatter(ChartConfigurator configurator, h5.d_2 valueFormatter) {
        configurator.xAxisValueFormatter = valueFormatter;
        valueFormatter.a = false;
        return configurator;
    }

    // Applies the stored settings to the chart; does nothing until data is set
    public final ChartConfigurator apply() {
        if (data != null) {
            chart.setNoDataText(noDataText);
            chart.setNoDataTextColor(noDataTextColor);
            chart.setDrawBarShadow(false);
            chart.setBackgroundColor(0);
            chart.getDescription().a = false;
            chart.setBackgroundColor(0);
            chart.setDoubleTapToZoomEnabled(false);
            chart.setPinchZoom(false);
            chart.setScaleXEnabled(false);
            chart.setScaleYEnabled(false);
            chart.getLegend().a = false;
            chart.setHighlightFullBarEnabled(highlightFullBar);
            chart.getAxisLeft().k(null);
            chart.getAxisRight().k(null);
            chart.getXAxis().k(null);
            chart.setData(data);
            chart.getXAxis().N = 0.0F;
            chart.getXAxis().v = xAxisGridEnabled;
            chart.getXAxis().w = xAxisLabelsEnabled;
            chart.getXAxis().f = xAxisLabelColor;
            chart.getXAxis().a(xAxisOffset);
            if (xAxisTypeface != null) {
                chart.getXAxis().d = xAxisTypeface;
            }
            chart.getXAxis().i = gridColor;
            f5.b_2 xAxis = chart.getXAxis();
            float textSize = labelTextSize;
            // Keep the size between 6 and 24
            if (textSize > 24.0F) {
                textSize = 24.0F;
            }
            xAxis.h = o5.g_2.c(textSize < 6.0F ? 6.0F : textSize);
            if (labelTypeface != null) {
                chart.getXAxis().g = labelTypeface;
            }
            chart.getXAxis().a = xAxisEnabled;
            chart.getXAxis().O = labelCount;
            f5.a_2 xAxisBase = chart.getXAxis();
            xAxisBase.t = 1.0F;
            xAxisBase.u = true;
            if (!Float.isNaN(xAxisMinimum)) {
                chart.getXAxis().i(xAxisMinimum - 0.5F);
            } else {
                g5.j_2 chartData = data;
                chart.getXAxis().i(chartData.d - 0.5F);
            }
            if (!Float.isNaN(xAxisMaximum)) {
                chart.getXAxis().h(xAxisMaximum + 0.5F);
            } else {
                g5.j_2 chartData = data;
                chart.getXAxis().h(chartData.c + 0.5F);
            }
            if (xAxisValueFormatter != null) {
                chart.getXAxis().k(xAxisValueFormatter);
            }
            chart.getXAxis().j(((g5.k_2) chart.getData()).g());
            chart.getAxisRight().v = rightAxisGridEnabled;
            chart.getAxisRight().a = showRightAxis;
            chart.getAxisRight().f = rightAxisLabelColor;
            chart.getAxisRight().j(axisLabelCount);
            chart.getAxisRight().w = rightAxisLabelsEnabled;
            float rightMin;
            if (Float.isNaN(rightAxisMinimum)) {
                g5.j_2 chartData = data;
                rightMin = Math.min(chartData.b, 0.0F);
            } else {
                rightMin = rightAxisMinimum;
            }
            // Collect the data that has a data set bound to the right axis
            List<g5.d_2> allData = data.s();
            ArrayList<g5.d_2> rightAxisData = new ArrayList<>();
            for (g5.d_2 item : allData) {
                Iterable dataSets = item.i;
                Object rightSet = null;
                for (Object dataSet : dataSets) {
                    if (((k5.b_2) dataSet).m0() == f5.j_2.a_2.RIGHT) {
                        rightSet = dataSet;
                        break;
                    }
                }
                if (rightSet != null) {
                    rightAxisData.add(item);
                }
            }
            g5.d_2 maxData = null;
            Iterator<g5.d_2> iterator = rightAxisData.iterator();
            if (iterator.hasNext()) {
                maxData = iterator.next();
                if (iterator.hasNext()) {
                    float maxValue = maxData.a;
                    do {
                        g5.d_2 next = iterator.next();
                        float value = next.a;
                        if (Float.compare(maxValue, value) < 0) {
                            maxData = next;
                            maxValue = value;
                        }
                    } while (iterator.hasNext());
                }
            }
            g5.j_2 maxChartData = maxData;
            float rightMax;
            if (maxChartData != null) {
                rightMax = maxChartData.a;
            } else {
                rightMax = 0.0F;
            }
            float rightTop = rightMin == 0.0F && rightMax == 0.0F ? 10.0F : rightMax;
            chart.getAxisRight().i(rightMin * axisRangeFactor);
            chart.getAxisRight().h(rightTop * axisRangeFactor);
            if (rightAxisValueFormatter != null) {
                chart.getAxisRight().k(rightAxisValueFormatter);
            }
            chart.getAxisLeft().v = leftAxisGridEnabled;
            chart.getAxisLeft().a = leftAxisEnabled;
            chart.getAxisLeft().f = leftAxisLabelColor;
            chart.getAxisLeft().j(axisLabelCount);
            chart.getAxisLeft().w = leftAxisLabelsEnabled;
            if (leftAxisTypeface != null) {
                chart.getAxisLeft().d = leftAxisTypeface;
            }
            float leftMin;
            if (Float.isNaN(leftAxisMinimum)) {
                g5.j_2 chartData = data;
                leftMin = Math.min(chartData.b, 0.0F);
            } else {
                leftMin = leftAxisMinimum;
            }
            float leftMax;
            if (Float.isNaN(leftAxisMaximum)) {
                g5.j_2 chartData = data;
                leftMax = chartData.a;
            } else {
                leftMax = leftAxisMaximum;
            }
            float leftTop = leftMin != 0.0F || leftMax != 0.0F ? leftMax : 10.0F;
            chart.getAxisLeft().i(leftMin * axisRangeFactor);
            chart.getAxisLeft().h(leftTop * axisRangeFactor);
            if (leftAxisValueFormatter != null) {
                chart.getAxisLeft().k(leftAxisValueFormatter);
            }
            f5.h_2 chartMarker = marker;
            if (chartMarker != null) {
                chart.setMarker(chartMarker);
            }
            int duration = this.animationDuration;
            if (duration != Integer.MIN_VALUE) {
                chart.f(duration, this.animationEasing);
                e5.c_2 animatedChart = chart;
                animatedChart.K.a(this.animationDuration, this.animationEasing);
            }
            if (useDefaultRange) {
                e5.b_2 rangeChart = chart;
                g5.j_2 chartData = data;
                float lastX = chartData != null ? chartData.c : 3.0F;
                float extra = 1;
                rangeChart.A(lastX + extra, (chartData != null ? chartData.c : 3.0F) + extra);
            } else if (!Float.isNaN(yMaximum) && !Float.isNaN(yMinimum)) {
                chart.A(yMinimum, yMaximum);
            }
        }
        return this;
    }

    public final ChartConfigurator setAxesEnabled(boolean xAxisEnabled, boolean leftAxisEnabled, boolean rightAxisEnabled) {
        this.xAxisEnabled = xAxisEnabled;
        this.leftAxisEnabled = leftAxisEnabled;
        this.showRightAxis = rightAxisEnabled;
        return this;
    }

    public final ChartConfigurator setAxisLabelsEnabled(boolean xAxisLabelsEnabled, boolean leftAxisLabelsEnabled) {
        this.xAxisLabelsEnabled = xAxisLabelsEnabled;
        this.leftAxisLabelsEnabled = leftAxisLabelsEnabled;
        rightAxisLabelsEnabled = false;
        return this;
    }

    public final ChartConfigurator setGridEnabled(boolean leftAxisGridEnabled, boolean rightAxisGridEnabled) {
        xAxisGridEnabled = false;
        this.leftAxisGridEnabled = leftAxisGridEnabled;
        this.rightAxisGridEnabled = rightAxisGridEnabled;
        return this;
    }

    public final ChartConfigurator setXAxisValueFormatter(h5.d_2 valueFormatter) {
        xAxisValueFormatter = valueFormatter;
        valueFormatter.a = false;
        return this;
    }

    public final ChartConfigurator setLeftAxisValueFormatter(h5.d_2 valueFormatter) {
        leftAxisValueFormatter = valueFormatter;
        return this;
    }

    public final ChartConfigurator setRightAxisValueFormatter(h5.d_2 valueFormatter) {
        rightAxisValueFormatter = valueFormatter;
        return this;
    }
}
