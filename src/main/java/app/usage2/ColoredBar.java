/*
 * Holds one bar for a chart, whose numeric value is parsed from the valueData string and used for
 * sorting against other ChartEntry values.
 */
package app.usage2;

import kotlin.jvm.internal.Intrinsics;

public final class ColoredBar implements ChartEntry {

    public String group;
    public String primaryLabel;
    public String secondaryLabel;
    public String valueData;
    public String barColor;

    @Override
    public final float getValue() {
        // Float.parseFloat throws NumberFormatException for text that is not numeric; an empty
        // valueData also throws here.
        return Float.parseFloat(valueData);
    }

    /**
     * Throws on a null primaryLabel, valueData or barColor. group may be null.
     */
    public ColoredBar(AccountAdapter accountAdapter, String group, String primaryLabel, String valueData, String barColor) {
        if (primaryLabel == null) {
            Intrinsics.checkNotNullParameter(primaryLabel, "primaryLabel");
        }
        if (valueData == null) {
            Intrinsics.checkNotNullParameter(valueData, "valueData");
        }
        if (barColor == null) {
            Intrinsics.checkNotNullParameter(barColor, "barColor");
        }
        this.group = group;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = "";
        this.valueData = valueData;
        this.barColor = barColor;
    }

    @Override
    public int compareTo(ChartEntry barItem) {
        if (barItem == null) {
            Intrinsics.checkNotNullParameter(barItem, "other");
        }
        // Orders in ascending value, so a bar with value 2.5 sorts before one with 10.
        return Float.compare(getValue(), barItem.getValue());
    }
}
