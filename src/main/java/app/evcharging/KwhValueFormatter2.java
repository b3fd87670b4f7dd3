/*
 * Formats chart values and axis labels the same way: the number goes through formatFloat with 3,
 * followed by a space and the localized kWh unit text.
 */
package app.evcharging;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.pelnelio.tatapower.R;

import app.model2.AppUtils;

public final class KwhValueFormatter2 extends ValueFormatter {

    /**
     * Axis labels and data values share one format, so a change here should also be made in
     * getFormattedValue.
     */
    @Override
    public final String getAxisLabel(float value, AxisBase axis) {
        return app.util2.AppUtils.formatFloat(value, 3) + " " + AppUtils.getResourceText(R.string.ML_kWH);
    }

    @Override
    public final String getFormattedValue(float value) {
        return app.util2.AppUtils.formatFloat(value, 3) + " " + AppUtils.getResourceText(R.string.ML_kWH);
    }
}
