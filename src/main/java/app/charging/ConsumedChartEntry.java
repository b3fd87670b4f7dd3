/*
 * Wraps one DailyUsage as a chart entry. Two flags choose which field is plotted, that field is
 * parsed to a float, and entries are ordered by it.
 */
package app.charging;

import app.usage2.ChartEntry;
import app.util2.AppUtils;

public final class ConsumedChartEntry implements ChartEntry {
    /**
     * When true, this flag takes precedence over useSecondValue; with both flags false the entry
     * plots consumedKwh.
     */
    public boolean useFirstValue;
    public boolean useSecondValue;
    public DailyUsage data;
    public String name;
    public String primaryLabel;
    public String secondaryLabel;

    public ConsumedChartEntry(DailyUsage data, String primaryLabel, String secondaryLabel) {
        this.data = data;
        this.name = "Consumed1";
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
    }

    @Override // java.lang.Comparable
    public int compareTo(ChartEntry other) {
        // Comparison uses the value the flags choose, so changing the flags changes how a list of
        // entries sorts.
        return Float.compare(getValue(), other.getValue());
    }

    @Override
    public float getValue() {
        return AppUtils.parseFloatOrZero(this.useFirstValue ? this.data.time : this.useSecondValue ? this.data.moneySpent : this.data.consumedKwh);
    }
}
