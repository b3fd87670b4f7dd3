package app.usage3;

import com.github.mikephil.charting.charts.PieChart;

import app.profile.ProfileUtils;

/**
 * Adds a unit suffix to pie chart value labels, for example 12.5 becomes "12.5 kWh".
 */
public final class EnergyValueFormatter extends com.github.mikephil.charting.formatter.PercentFormatter {
    public String unit = "kWh";

    public EnergyValueFormatter(PieChart pieChart) {
        super(pieChart);
    }

    @Override
    public final String getFormattedValue(float value) {
         // The base number format is kept and only a space and the unit are appended.
         return ProfileUtils.builderWithChar(mFormat.format(value), ' ').append(unit).toString();
    }

    @Override
    public final String getPieLabel(float value, com.github.mikephil.charting.data.PieEntry entry) {
         return ProfileUtils.builderWithChar(super.getPieLabel(value, entry), ' ').append(unit).toString();
    }
}
