/*
 * Formats chart axis labels for the energy disaggregation fragment. Left-axis values are followed
 * by the fragment's unit label, and right-axis values are fixed to two decimals in kWh.
 */
package app.usage;

import app.charts.scm.ScmValueFormatter;

import app.util2.AppUtils;

import com.github.mikephil.charting.components.AxisBase;

import kotlin.jvm.internal.Intrinsics;

public final class UsageChartFormatter extends ScmValueFormatter {
    public final EnergyDisaggregationFragment viewModel;

    @Override
    public final String formatLeftAxisValue(float value, AxisBase axis) {
        String unitLabel = this.viewModel.getUnitLabel();
        // Monthly values keep two decimals, others are shown as whole numbers
        String formattedValue = Intrinsics.areEqual(this.viewModel.getUsageFilterData().getFilterSelection().unit, "M") ? AppUtils.formatFloat(value, 2) : String.valueOf((int) value);
        // With any unit other than M, the int cast truncates, so 12.9 becomes 12, not 13, and the
        // label reads 12 followed by a space and the unit.
        StringBuilder sb = new StringBuilder();
        sb.append(formattedValue);
        sb.append(' ');
        sb.append(unitLabel);

        return sb.toString();
    }

    @Override
    public final String formatRightAxisValue(float value) {
        return AppUtils.formatFloat(value, 2) + " kWh";
    }

    public UsageChartFormatter(EnergyDisaggregationFragment viewModel) {
        this.viewModel = viewModel;
    }
}
