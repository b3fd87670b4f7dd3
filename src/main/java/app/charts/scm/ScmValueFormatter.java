package app.charts.scm;

import kotlin.text.StringsKt;
import chartkit.components.AxisPosition;
import chartkit.components.ChartAxis;
import chartkit.components.HorizontalAxis;
import chartkit.data.BarPoint;
import chartkit.data.ChartModel;
import chartkit.formatter.ValueLabelFormatter;

import currency.CurrencySymbols;

import runtime.Checks;


public class ScmValueFormatter extends ValueLabelFormatter {
    public ScmValueFormatter() {
    }

    public ScmValueFormatter(ChartModel model) {
    }

    @Override
    public final String getAxisLabel(float value, ChartAxis axis) {
        if (axis instanceof HorizontalAxis) {
            int count = (int)axis.axisRange;
            int index = (int)value;
            // Labels are shown only for indices inside the axis range; any index outside it gets
            // an empty string.
            boolean inRange = index >= 0 && index < count;
            if (inRange) {
                int indexer = index % count;

                return this.formatIndex(indexer);
            } else {
                return "";
            }
        } else {
            if (axis instanceof AxisPosition) {
                // A left axis and a right axis are formatted in different ways; an axis without a
                // position gets the "AL" prefix.
                return ((AxisPosition)axis).side == AxisPosition.AxisPositionSide.LEFT ? this.formatLeftAxisValue(value, axis) : this.formatRightAxisValue(value);
            } else {
                return "AL" + (int)value;
            }
        }
    }

    public String formatLeftAxisValue(float value, ChartAxis axis) {
        return "YL_" + "AL" + (int)value;
    }

    public String formatRightAxisValue(float value) {
        String symbol = CurrencySymbols.getCurrencySymbol();
        String prefix = "₹";
        // The currency symbol is used only when it contains the rupee sign; otherwise the plain
        // rupee sign is used.
        if (StringsKt.contains(symbol, "₹", false)) {
            prefix = CurrencySymbols.getCurrencySymbol();
            Checks.checkNotNull(prefix);
        }
        return prefix + (int)value;
    }

    public String formatIndex(int index) {
        // For example, index 3 becomes "3.0".
        return String.valueOf((float)index);
    }

    @Override
    public String getBarLabel(BarPoint entry) {
        return "BL" + (int)entry.x;
    }

    @Override
    public String getBarStackedLabel(float value, BarPoint entry) {
        return  "SV_" + (int)value;
    }

    @Override
    public final String getFormattedValue(float value) {
       return "FV_" + (int)value;
    }

    @Override
    public String getSecondaryFormattedValue(int index, ChartAxis axis) {
        String formatted = getFormattedValue(index);
        return formatted;
    }
}
