/*
 * Adapts a UsageRecord to the ChartEntry interface. It exposes the record's total usage as a float
 * chart value and carries a default status text.
 */
package app.booking3;

import app.usage2.ChartEntry;
import kotlin.jvm.internal.Intrinsics;

public final class UsageEntry implements ChartEntry {
    public UsageRecord usage;
    public String status = "Consumed";
    public String label;

    public UsageEntry(UsageRecord usageRecord, String primaryLabel, String secondaryLabel) {
        Intrinsics.checkNotNullParameter(primaryLabel, "primaryLabel");
        Intrinsics.checkNotNullParameter(secondaryLabel, "secondaryLabel");
        this.usage = usageRecord;
        this.label = primaryLabel;
    }

    @Override
    public int compareTo(ChartEntry chartEntry) {
        Intrinsics.checkNotNullParameter(chartEntry, "other");
        // Compares this usage with the other entry's value as floats, so entries sort by usage
        // ascending. The double is narrowed to float first.
        return Float.compare((float) this.usage.totalUsage, chartEntry.getValue());
    }

    @Override
    public float getValue() {
        return (float) this.usage.totalUsage;
    }
}
