/*
 * Collects chart settings in public fields with defaults, then apply() pushes them onto the
 * wrapped CombinedChart in one pass. The setters only store values and return this for chaining,
 * so they can be called in any order; apply, or its alias build, must come last and does nothing
 * until setData has supplied data. During apply, a NaN range field means the value is taken from
 * the data. The x axis is padded by half a unit at each end, and both y axes are forced to include
 * zero and then stretched by axisRangeFactor. Several methods are plain aliases that forward to
 * another setter.
 */
package app.util2;

import android.graphics.Color;
import android.graphics.Typeface;

import app.model2.LabelUtils;
import app.charts.scm.ScmValueFormatter;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.CombinedData;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ChartConfigurator {
    public Typeface xAxisTypeface;
    public Typeface leftAxisTypeface;
    public Typeface labelTypeface;
    public CombinedData data;
    public boolean highlightFullBar;
    public IMarker marker;
    public boolean rightAxisGridEnabled;
    public boolean showRightAxis;
    /**
     * When true, apply fixes the visible x range from the data's largest x and ignores yMinimum
     * and yMaximum.
     */
    public boolean useDefaultRange;
    public ScmValueFormatter xAxisValueFormatter;
    public ScmValueFormatter leftAxisValueFormatter;
    public ScmValueFormatter rightAxisValueFormatter;
    public final CombinedChart chart;
    public boolean xAxisGridEnabled;
    public boolean leftAxisGridEnabled;
    public boolean xAxisEnabled;
    public boolean leftAxisEnabled;
    public boolean xAxisLabelsEnabled;
    public boolean leftAxisLabelsEnabled;
    public boolean rightAxisLabelsEnabled;
    /**
     * The range fields use NaN to mean "not set"; apply then takes the bound from the data.
     */
    public float leftAxisMinimum;
    public float leftAxisMaximum;
    public float rightAxisMinimum;
    public float rightAxisMaximum;
    public float xAxisMinimum;
    public float xAxisMaximum;
    /**
     * Despite the name, apply passes yMinimum and yMaximum to setVisibleXRange, and only when both
     * are set and useDefaultRange is false.
     */
    public float yMinimum;
    public float yMaximum;
    /**
     * Integer.MIN_VALUE means no animation; any other value makes apply animate both axes for that
     * many milliseconds.
     */
    public int animationDuration;
    public Easing.EasingFunction animationEasing;
    public int labelCount;
    public int xAxisLabelColor;
    public int leftAxisLabelColor;
    public int rightAxisLabelColor;
    public float xAxisOffset;
    /**
     * Multiplier applied to both y-axis bounds. For example, with the default 1.2, a data range of
     * -5 to 20 becomes -6 to 24.
     */
    public float axisRangeFactor;
    public int gridColor;
    public float labelTextSize;
    public int axisLabelCount;
    public String noDataText;
    public int noDataTextColor;
    public float noDataTextSize;
    public float lineSpacing;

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
        // The sentinel for "no animation", checked in apply.
        animationDuration = Integer.MIN_VALUE;
        animationEasing = Easing.EaseInOutQuad;
        labelCount = 2;
        xAxisLabelColor = -16777216;
        leftAxisLabelColor = -16777216;
        rightAxisLabelColor = -16777216;
        xAxisOffset = 10.0F;
        axisRangeFactor = 1.2F;
        gridColor = -16777216;
        labelTextSize = 10.0F;
        axisLabelCount = 6;
        // The text is looked up once, when the object is built, rather than on each apply.
        noDataText = LabelUtils.getLabel(R.string.ML_No_chart_data);
        noDataTextColor = Color.rgb(247, 189, 51);
    }

    /**
     * Does the same as setXAxisValueFormatter, but as a static call that takes the configurator
     * explicitly; a null formatter throws NullPointerException when setEnabled is called.
     */
    public static ChartConfigurator applyXAxisValueFormatter(ChartConfigurator configurator, ScmValueFormatter valueFormatter) {
        configurator.xAxisValueFormatter = valueFormatter;
        valueFormatter.setEnabled(false);
        return configurator;
    }

    // Applies the stored settings to the chart; does nothing until data is set
    public final ChartConfigurator apply() {
        // With no data, none of the settings reach the chart, and the same object is still
        // returned.
        if (data != null) {
            chart.setNoDataText(noDataText);
            chart.setNoDataTextColor(noDataTextColor);
            chart.setDrawBarShadow(false);
            chart.setBackgroundColor(0);
            chart.getDescription().setEnabled(false);
            chart.setBackgroundColor(0);
            chart.setDoubleTapToZoomEnabled(false);
            chart.setPinchZoom(false);
            chart.setScaleXEnabled(false);
            chart.setScaleYEnabled(false);
            chart.getLegend().setEnabled(false);
            chart.setHighlightFullBarEnabled(highlightFullBar);
            // Formatters are reset before setData, so an axis whose formatter field is null falls
            // back to the library default instead of keeping one left over from an earlier apply.
            chart.getAxisLeft().setValueFormatter(null);
            chart.getAxisRight().setValueFormatter(null);
            chart.getXAxis().setValueFormatter(null);
            chart.setData(data);
            chart.getXAxis().setLabelRotationAngle(0.0F);
            chart.getXAxis().setDrawGridLines(xAxisGridEnabled);
            chart.getXAxis().setDrawLabels(xAxisLabelsEnabled);
            chart.getXAxis().setTextColor(xAxisLabelColor);
            chart.getXAxis().setYOffset(xAxisOffset);
            // labelTypeface is set further down, so when both typefaces are present, labelTypeface
            // wins on the x axis.
            if (xAxisTypeface != null) {
                chart.getXAxis().setTypeface(xAxisTypeface);
            }
            chart.getXAxis().setGridColor(gridColor);
            XAxis xAxis = chart.getXAxis();
            float textSize = labelTextSize;
            // Keep the size between 6 and 24
            if (textSize > 24.0F) {
                textSize = 24.0F;
            }
            // For example, 30 becomes 24 and 4 becomes 6; values in between pass unchanged.
            xAxis.setTextSize(textSize < 6.0F ? 6.0F : textSize);
            if (labelTypeface != null) {
                chart.getXAxis().setTypeface(labelTypeface);
            }
            chart.getXAxis().setEnabled(xAxisEnabled);
            chart.getXAxis().setLabelCount(labelCount);
            AxisBase xAxisBase = chart.getXAxis();
            // A granularity of 1 keeps x labels on whole steps, so fractional x positions get no
            // labels of their own.
            xAxisBase.setGranularity(1.0F);
            xAxisBase.setGranularityEnabled(true);
            // The half-unit padding keeps bars centred on the first and last x from being cut in
            // half. For example, data x from 0 to 5 gives an axis from -0.5 to 5.5.
            if (!Float.isNaN(xAxisMinimum)) {
                chart.getXAxis().setAxisMinimum(xAxisMinimum - 0.5F);
            } else {
                ChartData<?> chartData = data;
                chart.getXAxis().setAxisMinimum(chartData.getXMin() - 0.5F);
            }
            if (!Float.isNaN(xAxisMaximum)) {
                chart.getXAxis().setAxisMaximum(xAxisMaximum + 0.5F);
            } else {
                ChartData<?> chartData = data;
                chart.getXAxis().setAxisMaximum(chartData.getXMax() + 0.5F);
            }
            if (xAxisValueFormatter != null) {
                chart.getXAxis().setValueFormatter(xAxisValueFormatter);
            }
            // This replaces the labelCount set above with the total number of entries across all
            // data, so the x axis asks for one label per entry.
            chart.getXAxis().setLabelCount(chart.getData().getEntryCount());
            chart.getAxisRight().setDrawGridLines(rightAxisGridEnabled);
            chart.getAxisRight().setEnabled(showRightAxis);
            chart.getAxisRight().setTextColor(rightAxisLabelColor);
            chart.getAxisRight().setLabelCount(axisLabelCount);
            chart.getAxisRight().setDrawLabels(rightAxisLabelsEnabled);
            float rightMin;
            // The minimum is capped at zero so the axis always includes zero. It is taken from all
            // data, not only the data bound to the right axis.
            if (Float.isNaN(rightAxisMinimum)) {
                ChartData<?> chartData = data;
                rightMin = Math.min(chartData.getYMin(), 0.0F);
            } else {
                rightMin = rightAxisMinimum;
            }
            // Collect the data that has a data set bound to the right axis
            List<ChartData<?>> allData = new ArrayList<>(data.getAllData());
            ArrayList<ChartData<?>> rightAxisData = new ArrayList<>();
            // Each item is one sub-chart's data, such as bars or lines. It counts if at least one
            // of its data sets is bound to the right axis.
            for (ChartData<?> item : allData) {
                Iterable dataSets = item.getDataSets();
                Object rightSet = null;
                for (Object dataSet : dataSets) {
                    if (((com.github.mikephil.charting.data.DataSet<?>) dataSet).getAxisDependency() == YAxis.AxisDependency.RIGHT) {
                        rightSet = dataSet;
                        break;
                    }
                }
                if (rightSet != null) {
                    rightAxisData.add(item);
                }
            }
            // Picks the right-axis item with the largest y maximum. Because the comparison is
            // strict, a tie keeps the earlier item.
            ChartData<?> maxData = null;
            Iterator<ChartData<?>> iterator = rightAxisData.iterator();
            if (iterator.hasNext()) {
                maxData = iterator.next();
                if (iterator.hasNext()) {
                    float maxValue = maxData.getYMax();
                    do {
                        ChartData<?> next = iterator.next();
                        float value = next.getYMax();
                        if (Float.compare(maxValue, value) < 0) {
                            maxData = next;
                            maxValue = value;
                        }
                    } while (iterator.hasNext());
                }
            }
            ChartData<?> maxChartData = maxData;
            float rightMax;
            if (maxChartData != null) {
                rightMax = maxChartData.getYMax();
            } else {
                // With no data set on the right axis, the top starts at zero and may fall to the
                // 10 default below.
                rightMax = 0.0F;
            }
            // If both bounds are zero, the axis would have no height, so the top becomes 10. With
            // the default factor, the axis then runs from 0 to 12.
            float rightTop = rightMin == 0.0F && rightMax == 0.0F ? 10.0F : rightMax;
            // Both bounds are scaled. A negative minimum therefore moves further down, just as the
            // maximum moves up.
            chart.getAxisRight().setAxisMinimum(rightMin * axisRangeFactor);
            chart.getAxisRight().setAxisMaximum(rightTop * axisRangeFactor);
            if (rightAxisValueFormatter != null) {
                chart.getAxisRight().setValueFormatter(rightAxisValueFormatter);
            }
            chart.getAxisLeft().setDrawGridLines(leftAxisGridEnabled);
            chart.getAxisLeft().setEnabled(leftAxisEnabled);
            chart.getAxisLeft().setTextColor(leftAxisLabelColor);
            chart.getAxisLeft().setLabelCount(axisLabelCount);
            chart.getAxisLeft().setDrawLabels(leftAxisLabelsEnabled);
            if (leftAxisTypeface != null) {
                chart.getAxisLeft().setTypeface(leftAxisTypeface);
            }
            float leftMin;
            // As on the right axis, a missing minimum comes from the overall data minimum, capped
            // at zero.
            if (Float.isNaN(leftAxisMinimum)) {
                ChartData<?> chartData = data;
                leftMin = Math.min(chartData.getYMin(), 0.0F);
            } else {
                leftMin = leftAxisMinimum;
            }
            float leftMax;
            // Unlike the right axis, the left maximum honours an explicit setting and otherwise
            // uses the maximum of all data.
            if (Float.isNaN(leftAxisMaximum)) {
                ChartData<?> chartData = data;
                leftMax = chartData.getYMax();
            } else {
                leftMax = leftAxisMaximum;
            }
            // Same zero-height guard as on the right. For example, a left range of 0 to 0 ends as
            // 0 to 12 with the default factor.
            float leftTop = leftMin != 0.0F || leftMax != 0.0F ? leftMax : 10.0F;
            chart.getAxisLeft().setAxisMinimum(leftMin * axisRangeFactor);
            chart.getAxisLeft().setAxisMaximum(leftTop * axisRangeFactor);
            if (leftAxisValueFormatter != null) {
                chart.getAxisLeft().setValueFormatter(leftAxisValueFormatter);
            }
            IMarker chartMarker = marker;
            if (chartMarker != null) {
                chart.setMarker(chartMarker);
            }
            // Each apply with a duration set starts the animation again, so calling apply
            // repeatedly replays it.
            int duration = this.animationDuration;
            if (duration != Integer.MIN_VALUE) {
                chart.animateX(duration, this.animationEasing);
                Chart<?> animatedChart = chart;
                animatedChart.animateY(this.animationDuration, this.animationEasing);
            }
            if (useDefaultRange) {
                CombinedChart rangeChart = chart;
                ChartData<?> chartData = data;
                // Minimum and maximum visible range are both XMax + 1, so the view shows exactly
                // that many x units. For example, XMax 11 gives a fixed 12-unit window.
                float lastX = chartData != null ? chartData.getXMax() : 3.0F;
                float extra = 1;
                rangeChart.setVisibleXRange(lastX + extra, (chartData != null ? chartData.getXMax() : 3.0F) + extra);
            } else if (!Float.isNaN(yMaximum) && !Float.isNaN(yMinimum)) {
                chart.setVisibleXRange(yMinimum, yMaximum);
            }
        }
        // Returning this allows further chaining after apply.
        return this;
    }

    /**
     * The third argument sets showRightAxis, which is the flag apply uses to enable the right
     * axis.
     */
    public final ChartConfigurator setAxesEnabled(boolean xAxisEnabled, boolean leftAxisEnabled, boolean rightAxisEnabled) {
        this.xAxisEnabled = xAxisEnabled;
        this.leftAxisEnabled = leftAxisEnabled;
        this.showRightAxis = rightAxisEnabled;
        return this;
    }

    /**
     * Right-axis labels are always switched off here, whatever the two arguments are.
     */
    public final ChartConfigurator setAxisLabelsEnabled(boolean xAxisLabelsEnabled, boolean leftAxisLabelsEnabled) {
        this.xAxisLabelsEnabled = xAxisLabelsEnabled;
        this.leftAxisLabelsEnabled = leftAxisLabelsEnabled;
        rightAxisLabelsEnabled = false;
        return this;
    }

    /**
     * The x-axis grid is always switched off here; only the two y-axis grids follow the arguments.
     */
    public final ChartConfigurator setGridEnabled(boolean leftAxisGridEnabled, boolean rightAxisGridEnabled) {
        xAxisGridEnabled = false;
        this.leftAxisGridEnabled = leftAxisGridEnabled;
        this.rightAxisGridEnabled = rightAxisGridEnabled;
        return this;
    }

    /**
     * The formatter is stored and setEnabled(false) is called on it; a null argument throws
     * NullPointerException.
     */
    public final ChartConfigurator setXAxisValueFormatter(ScmValueFormatter valueFormatter) {
        xAxisValueFormatter = valueFormatter;
        valueFormatter.setEnabled(false);
        return this;
    }

    public final ChartConfigurator setLeftAxisValueFormatter(ScmValueFormatter valueFormatter) {
        leftAxisValueFormatter = valueFormatter;
        return this;
    }

    public final ChartConfigurator setRightAxisValueFormatter(ScmValueFormatter valueFormatter) {
        rightAxisValueFormatter = valueFormatter;
        return this;
    }

    /**
     * Only forwards to setGridEnabled, so it also turns off the x-axis grid.
     */
    public final ChartConfigurator setLeftAxisOptions(boolean leftAxisGridEnabled, boolean rightAxisGridEnabled) {
        return setGridEnabled(leftAxisGridEnabled, rightAxisGridEnabled);
    }

    public final ChartConfigurator setAxisVisibility(boolean xAxisEnabled, boolean leftAxisEnabled, boolean rightAxisEnabled) {
        return setAxesEnabled(xAxisEnabled, leftAxisEnabled, rightAxisEnabled);
    }

    /**
     * Only forwards to setAxisLabelsEnabled, so it also hides the right-axis labels.
     */
    public final ChartConfigurator setXAxisOptions(boolean xAxisLabelsEnabled, boolean leftAxisLabelsEnabled) {
        return setAxisLabelsEnabled(xAxisLabelsEnabled, leftAxisLabelsEnabled);
    }

    /**
     * Same as apply; it can be called again after changing fields to re-apply everything.
     */
    public final ChartConfigurator build() {
        return apply();
    }

    public final ChartConfigurator setLeftValueFormatter(ScmValueFormatter valueFormatter) {
        return setLeftAxisValueFormatter(valueFormatter);
    }

    public final ChartConfigurator setRightValueFormatter(ScmValueFormatter valueFormatter) {
        return setRightAxisValueFormatter(valueFormatter);
    }

    /**
     * apply has no effect until this is given non-null data. The reference is stored and handed to
     * the chart on apply.
     */
    public final ChartConfigurator setData(CombinedData data) {
        this.data = data;
        return this;
    }

    public final ChartConfigurator setXAxisLabelColor(int xAxisLabelColor) {
        this.xAxisLabelColor = xAxisLabelColor;
        return this;
    }

    public final ChartConfigurator setLeftAxisLabelColor(int leftAxisLabelColor) {
        this.leftAxisLabelColor = leftAxisLabelColor;
        return this;
    }

    public final ChartConfigurator setRightAxisLabelColor(int rightAxisLabelColor) {
        this.rightAxisLabelColor = rightAxisLabelColor;
        return this;
    }

    public final ChartConfigurator setHighlightFullBar(boolean highlightFullBar) {
        this.highlightFullBar = highlightFullBar;
        return this;
    }

    /**
     * The value is stored as given; apply clamps it to the 6 to 24 range.
     */
    public final ChartConfigurator setLabelTextSize(float labelTextSize) {
        this.labelTextSize = labelTextSize;
        return this;
    }

    public final ChartConfigurator setMarker(IMarker marker) {
        this.marker = marker;
        return this;
    }

    public final ChartConfigurator setXAxisTypeface(Typeface xAxisTypeface) {
        this.xAxisTypeface = xAxisTypeface;
        return this;
    }

    public final ChartConfigurator setLeftAxisTypeface(Typeface leftAxisTypeface) {
        this.leftAxisTypeface = leftAxisTypeface;
        return this;
    }

    public final ChartConfigurator setLabelTypeface(Typeface labelTypeface) {
        this.labelTypeface = labelTypeface;
        return this;
    }

    public final ChartConfigurator setNoDataTextSize(float noDataTextSize) {
        this.noDataTextSize = noDataTextSize;
        return this;
    }

    public final ChartConfigurator setLineSpacing(float lineSpacing) {
        this.lineSpacing = lineSpacing;
        return this;
    }

    public final ChartConfigurator setGridColor(int gridColor) {
        this.gridColor = gridColor;
        return this;
    }

    /**
     * Read only by apply, as the larger argument to setVisibleXRange.
     */
    public final ChartConfigurator setYMaximum(float yMaximum) {
        this.yMaximum = yMaximum;
        return this;
    }

    public final ChartConfigurator setYMinimum(float yMinimum) {
        this.yMinimum = yMinimum;
        return this;
    }

    /**
     * Any value other than Integer.MIN_VALUE turns animation on at the next apply.
     */
    public final ChartConfigurator setAnimationDuration(int animationDuration) {
        this.animationDuration = animationDuration;
        return this;
    }

    public final ChartConfigurator setAnimationEasing(Easing.EasingFunction animationEasing) {
        this.animationEasing = animationEasing;
        return this;
    }
}
