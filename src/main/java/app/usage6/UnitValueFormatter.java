/*
 * Labels left-axis values on the demand-response chart as a truncated whole number, a space and
 * the fragment's unit label; for example, 42.8 becomes 42 U for label U.
 */
package app.usage6;

import app.charts.scm.ScmValueFormatter;

public final class UnitValueFormatter extends ScmValueFormatter {
    public final DemandResponseFragment owner;

    public UnitValueFormatter(DemandResponseFragment demandResponseFragment) {
        this.owner = demandResponseFragment;
    }

    @Override
    public final String formatLeftAxisValue(float value, com.github.mikephil.charting.components.AxisBase axis) {
        return (int) value + " " + this.owner.getUnitLabel();
    }
}
