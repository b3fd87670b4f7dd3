/*
 * Chart point holding a double value and a label; it is ordered and reported to charts as a float,
 * so values closer than float precision compare as equal.
 */
package app.billing.model;

import app.usage2.ChartEntry;

public final class ScoreValue implements ChartEntry {

    public double value;
    public String label;
    public int index;

    @Override
    public final int compareTo(ChartEntry o) {
        return Float.compare((float) this.value, o.getValue());
    }

    @Override
    public final float getValue() {
        return (float) this.value;
    }

    public ScoreValue(double value, String label) {
        super();

        this.value = value;
        this.label = label;
    }
}
