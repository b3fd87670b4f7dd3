/*
 * Wraps a UsageDetail as a chart entry whose sort value is its category field parsed as a float.
 */
package app.usage2;

import app.util2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class RankedEntry implements ChartEntry {

    public UsageDetail data;
    public String primaryLabel;

    @Override
    public final float getValue() {
        // parseFloatOrZero is named for returning zero when the text does not parse, so category
        // is ranked as a number.
        return AppUtils.parseFloatOrZero(data.category);
    }

    /**
     * Throws on a null primaryLabel or secondaryLabel; only data and primaryLabel are stored.
     */
    public RankedEntry(UsageDetail data, String primaryLabel, String secondaryLabel) {
        Intrinsics.checkNotNullParameter(primaryLabel, "primaryLabel");
        Intrinsics.checkNotNullParameter(secondaryLabel, "secondaryLabel");
        this.data = data;
        this.primaryLabel = primaryLabel;
    }

    @Override
    public int compareTo(ChartEntry barItem) {
        Intrinsics.checkNotNullParameter(barItem, "other");
        // Orders by getValue on both sides, so entries of different ChartEntry types can be
        // sorted together.
        return Float.compare(getValue(), barItem.getValue());
    }
}
