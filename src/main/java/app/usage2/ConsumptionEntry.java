/*
 * Wraps a UsageRecord as a chart entry whose value is its consumed amount cast to float, and
 * orders entries by that value.
 */
package app.usage2;

public final class ConsumptionEntry implements ChartEntry {

    public String name;
    public String tag;
    public String label;
    public UsageRecord data;

    public ConsumptionEntry(UsageRecord data, String name, String label) {
        this.data = data;
        this.name = name;
        this.label = label;
        // The tag starts empty rather than null.
        tag = "";
    }

    @Override
    public final float getValue() {
        return (float) data.consumed;
    }

    @Override
    public final int compareTo(ChartEntry otherEntry) {
        return Float.compare((float) data.consumed, otherEntry.getValue());
    }
}
