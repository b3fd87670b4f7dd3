/*
 * Adapts one EVCompareChartData to a chart entry, plotting and ordering it by its usage value
 * narrowed to float.
 */
package app.charging;

import app.usage2.ChartEntry;

public final class PrimaryChartEntry implements ChartEntry {
    public EVCompareChartData data;
    public String name;
    public String primaryLabel;
    public String extraLabel;

    public PrimaryChartEntry(EVCompareChartData data, String name, String primaryLabel) {
        this.data = data;
        this.name = name;
        this.primaryLabel = primaryLabel;
        this.extraLabel = "";
    }

    @Override // java.lang.Comparable
    public int compareTo(ChartEntry other) {
        // The double is narrowed to float before comparing, so values that differ only beyond
        // float precision compare as equal.
        return Float.compare((float) this.data.usageValue, other.getValue());
    }

    @Override
    public float getValue() {
        return (float) this.data.usageValue;
    }
}
