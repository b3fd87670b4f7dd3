/*
 * Chart formatter that returns an empty string for every left axis value, so that axis shows no
 * label text.
 */
package app.usage6;

import app.charts.scm.ScmValueFormatter;

public final class BlankValueFormatter extends ScmValueFormatter {
    public BlankValueFormatter() {
    }

    @Override
    public final String formatLeftAxisValue(float f2, com.github.mikephil.charting.components.AxisBase axisBase) {
        return "";
    }
}
