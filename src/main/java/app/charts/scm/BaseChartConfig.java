/*
 * Holds the display settings and defaults shared by the bar chart builders. Subclasses read these
 * public fields while they build data sets, and applyStyle sets the highlight look. The chainable
 * setters fill in icons and the value formatter.
 */
package app.charts.scm;

import android.graphics.Color;

import chartconfig.ChartConfig;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

import app.usage2.BitmapHolder;

/**
 * Base chart configuration attributes/styles.
 *
 */
public abstract class BaseChartConfig extends ChartConfig {
    public ArrayList<BitmapHolder> icons = new ArrayList<>();
    public float valueTextSize = 20.0f;
    public boolean highlightEnabled;
    public float barSpacing = 0.85f;
    public YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    public boolean showShadow = true;
    public int shadowColor = Color.BLACK;
    /**
     * transient keeps the formatter out of Java serialization of this config.
     */
    public transient ValueFormatter valueFormatter;

    public ArrayList<Integer> colors = new ArrayList<>();

    public BaseChartConfig() {
        super(7);
    }

    public final void applyStyle(BarDataSet barData) {
        // showShadow controls the highlight overlay. It is either black at alpha 120 of 255, or
        // fully transparent so that a tapped bar shows no change.
        if (this.showShadow) {
            barData.setHighLightColor(Color.BLACK);
            barData.setHighLightAlpha(120);
        } else {
            barData.setHighLightColor(Color.TRANSPARENT);
            barData.setHighLightAlpha(0);
        }
    }

    public final BaseChartConfig setIcons(List<? extends BitmapHolder> icons) {
        // Copies into the existing list, so null leaves icons empty and later changes to the
        // caller's list are not seen here.
        this.icons.clear();
        if (icons != null) {
            this.icons.addAll(icons);
        }
        return this;
    }


    public final BaseChartConfig setValueFormatter(ValueFormatter f) {
        this.valueFormatter = f;
        return this;
    }
}
