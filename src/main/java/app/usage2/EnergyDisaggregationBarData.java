package app.usage2;

/**
 * One bar of the energy disaggregation chart: its value and the two lines of its axis label.
 */
public final class EnergyDisaggregationBarData implements ChartEntry {
    public final double value;
    public final String primaryLabel;
    public final String secondaryLabel;

    public EnergyDisaggregationBarData(double value, String primaryLabel, String secondaryLabel) {
        this.value = value;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
    }

    @Override
    public int compareTo(ChartEntry other) {
        // Compared as floats, like getValue, so the order matches the values the chart draws;
        // doubles closer than float precision compare as equal.
        return Float.compare((float) value, other.getValue());
    }

    @Override
    public float getValue() {
        return (float) value;
    }
}
