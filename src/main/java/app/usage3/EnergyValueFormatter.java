package app.usage3;

import com.github.mikephil.charting.charts.PieChart;

import app.profile.ProfileUtils;

/**
 * Adds a unit suffix to pie chart value labels, for example 12.5 becomes "12.5 kWh".
 */
public final class EnergyValueFormatter extends h5.c_2 {
    public String unit = "kWh";

    public EnergyValueFormatter(PieChart pieChart) {
        super(pieChart);
    }

    @Override
    public final String d(float value) {
         // The base formatting is kept and only a space and the unit are appended.
         return ProfileUtils.newBuilderWithChar(super.d(value), ' ').append(unit).toString();
    }

    @Override
    public final String e(float value, g5.s_2 entry) {
         return ProfileUtils.newBuilderWithChar(super.e(value, entry), ' ').append(unit).toString();
    }
}
