/*
 * Chart entry for one year's value, kept as text and ordered by its parsed float value.
 */
package app.billing.model;

import app.usage2.ChartEntry;

public final class YearlyValue implements ChartEntry {
    public String value;
    public String year;
    public String extra;
    /**
     * rank is not set by the constructor and starts at 0.
     */
    public int rank;

    public YearlyValue(String value, String year, String extra) {
        this.value = value;
        this.year = year;
        this.extra = extra;
    }

    @Override
    public final int compareTo(ChartEntry o) {
        ChartEntry other = o;
        // Compares the parsed floats, so "2.5" sorts before "10".
        return Float.compare(getValue(), other.getValue());
    }

    @Override
    public final float getValue() {
        // Float.parseFloat throws NumberFormatException when value is empty or not numeric, and
        // NullPointerException when it is null.
        return Float.parseFloat(this.value);
    }
}
