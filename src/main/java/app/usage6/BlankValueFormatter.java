package app.usage6;

import app.charts.scm.ScmValueFormatter;

/**
 * Axis formatter that hides the left axis labels.
 */
public final class BlankValueFormatter extends ScmValueFormatter {
    public BlankValueFormatter() {
    }

    @Override
    public final String formatLeftAxisValue(float f2, f5.a_2 axisBase) {
        return "";
    }
}
