/*
 * Wraps one UsageData record as a chart entry. Its numeric value comes from either the power or
 * the gas reading, chosen by isPower. Ordering compares those parsed values.
 */
package app.billing.model;

import app.usage2.ChartEntry;

public final class ConsumptionValue implements ChartEntry {
    public boolean isPower;
    public int rank;
    public UsageData valueData;
    public String value;
    public String extra;
    public String sublabel;

    /**
     * The label argument is not stored, and rank keeps its default of 0.
     */
    public ConsumptionValue(UsageData valueData, String value, String extra, String label, String sublabel, boolean isPower) {
        this.valueData = valueData;
        this.value = value;
        this.extra = extra;
        this.sublabel = sublabel;
        this.isPower = isPower;
    }

    @Override
    public final int compareTo(ChartEntry o) {
        ChartEntry other = o;
        // Orders by parsed value, so "9" sorts before "10", unlike a string comparison.
        return Float.compare(getValue(), other.getValue());
    }

    @Override
    public final float getValue() {
        // Picks powerConsumed when isPower is set and gasConsumed otherwise. For example, "12.5"
        // gives 12.5f. Float.parseFloat throws NumberFormatException on "" or on non-numeric text,
        // so this depends on valueData holding a number.
        return Float.parseFloat(this.isPower ? this.valueData.powerConsumed : this.valueData.gasConsumed);
    }
}
