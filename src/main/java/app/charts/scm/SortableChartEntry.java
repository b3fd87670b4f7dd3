/*
 * Wraps a UsageRecord as a ChartEntry whose value is its allocationValue as a float. compareTo
 * orders entries ascending by that value with Float.compare, so NaN sorts last.
 */
package app.charts.scm;

import app.usage2.ChartEntry;
import app.usage2.UsageRecord;

/**
 * A sortable UsageRecord entry.
 *
 */
public final class SortableChartEntry implements ChartEntry {
    public UsageRecord entry;

    public SortableChartEntry(UsageRecord entry) {
        this.entry = entry;
    }

    @Override
    public final int compareTo(ChartEntry other) {
        return Float.compare((float)this.entry.allocationValue, other.getValue());
    }

    @Override
    public final float getValue() {
        return (float)this.entry.allocationValue;
    }
}
