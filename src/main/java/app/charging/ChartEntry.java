package app.charging;

/**
 * Chart point whose value is the source usageValue narrowed to float.
 */
public final class ChartEntry implements chart.ChartEntry {
    public EVCompareChargeChartData source;

    public String name;

    public String primaryLabel;

    public String secondaryLabel;

    public ChartEntry(EVCompareChargeChartData source, String name, String primaryLabel) {
        this.source = source;
        this.name = name;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = "";
    }

    /**
     * Ordering is by value alone, so entries with equal usage compare as equal whatever their
     * names.
     */
    @Override
    public final int compareTo(Object o) {
        chart.ChartEntry other = (chart.ChartEntry) o;
        return Float.compare((float) this.source.usageValue, other.getValue());
    }

    @Override
    public final float getValue() {
        return (float) this.source.usageValue;
    }
}
