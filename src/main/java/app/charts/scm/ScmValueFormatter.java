/*
 * Formats MPAndroidChart labels. getAxisLabel sends x-axis values to formatIndex and y-axis values
 * to a left or right formatter, chosen by the axis dependency. Bar and plain values get fixed
 * prefixes, with the value truncated to an int. Non-final methods can be overridden to change one
 * kind of label.
 */
package app.charts.scm;

import kotlin.text.StringsKt;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.formatter.ValueFormatter;

import app.currency.CurrencySymbols;

import kotlin.jvm.internal.Intrinsics;


public class ScmValueFormatter extends ValueFormatter {
    // Cleared when the formatter labels an x axis (ChartConfigurator.setXAxisValueFormatter)
    public boolean enabled = true;

    public ScmValueFormatter() {
    }

    public ScmValueFormatter(ChartData<?> model) {
    }

    @Override
    public final String getAxisLabel(float value, AxisBase axis) {
        if (axis instanceof XAxis) {
            // A range of 4 gives count 5, so only indices 0..4 get labels and other values get an
            // empty label. The cast truncates, so 2.7 labels as index 2.
            int count = (int)axis.mAxisRange + 1;
            int index = (int)value;
            boolean inRange = index >= 0 && index < count;
            if (inRange) {
                // index is already within 0..count-1, so the modulo leaves it unchanged.
                int indexer = index % count;

                return this.formatIndex(indexer);
            } else {
                return "";
            }
        } else {
            if (axis instanceof YAxis) {
                return ((YAxis)axis).getAxisDependency() == YAxis.AxisDependency.LEFT ? this.formatLeftAxisValue(value, axis) : this.formatRightAxisValue(value);
            } else {
                return "AL" + (int)value;
            }
        }
    }

    public String formatLeftAxisValue(float value, AxisBase axis) {
        return "YL_" + "AL" + (int)value;
    }

    public String formatRightAxisValue(float value) {
        String symbol = CurrencySymbols.getCurrencySymbol();
        String prefix = "₹";
        // The currency symbol is used only when it contains the rupee sign. Otherwise the rupee
        // sign alone is the prefix, and 1500.9 becomes that prefix plus 1500.
        if (StringsKt.contains(symbol, "₹", false)) {
            prefix = CurrencySymbols.getCurrencySymbol();
            Intrinsics.checkNotNull(prefix);
        }
        return prefix + (int)value;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String formatIndex(int index) {
        // Goes through float, so index 3 becomes "3.0".
        return String.valueOf((float)index);
    }

    @Override
    public String getBarLabel(BarEntry entry) {
        return "BL" + (int)entry.getX();
    }

    @Override
    public String getBarStackedLabel(float value, BarEntry entry) {
        return  "SV_" + (int)value;
    }

    @Override
    public final String getFormattedValue(float value) {
       return "FV_" + (int)value;
    }

    public String getSecondaryFormattedValue(int index, AxisBase axis) {
        return getFormattedValue(index);
    }
}
