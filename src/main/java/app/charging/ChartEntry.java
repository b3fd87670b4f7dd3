/*
 * Wraps one comparison-chart data point so the generic chart code can sort and size it by
 * `source.usageValue` narrowed to float.
 */
package app.charging;

public final class ChartEntry implements app.usage2.ChartEntry {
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

    @Override
    public final int compareTo(app.usage2.ChartEntry other) {
        // Sorts in ascending order of value. Two entries with equal values compare as 0 even when
        // their labels differ.
        return Float.compare((float) this.source.usageValue, other.getValue());
    }

    @Override
    public final float getValue() {
        return (float) this.source.usageValue;
    }
}
