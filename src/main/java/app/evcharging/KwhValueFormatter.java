/*
 * Formats chart values, for both axis labels and single values, in the same way: the value is
 * passed through AppUtils.formatFloat with 3 and followed by a space and the localized kWh unit
 * text.
 */
package app.evcharging;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.pelnelio.tatapower.R;

import app.model2.ResourceStrings;
import app.util2.AppUtils;

public final class KwhValueFormatter extends ValueFormatter {
    @Override
    public final String getAxisLabel(float value, AxisBase axis) {
        return AppUtils.formatFloat(value, 3) + " " + ResourceStrings.getResourceText(R.string.ML_kWH);
    }

    @Override
    public final String getFormattedValue(float value) {
        return AppUtils.formatFloat(value, 3) + " " + ResourceStrings.getResourceText(R.string.ML_kWH);
    }
}
