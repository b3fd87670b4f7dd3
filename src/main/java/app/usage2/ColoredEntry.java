/*
 * Wraps a UsageDetail as a chart entry whose value is its consumption, and whose colour comes from
 * one of three sources picked by two flags.
 */
package app.usage2;

import android.graphics.Color;

import kotlin.jvm.internal.Intrinsics;

public final class ColoredEntry implements ChartEntry {

    public UsageDetail data;
    public String primaryLabel;
    public boolean hasDataColor;
    public boolean useStatusColor;
    public int defaultColor;

    @Override
    public final float getValue() {
        return (float) data.consumption;
    }

    /**
     * A set useStatusColor wins with a fixed green. Otherwise a set hasDataColor uses the detail's
     * allocationColor. If neither flag is set, the constructor's colour is returned. Both flags
     * start false.
     */
    public final int getColor() {
        String colorHex;

        if (useStatusColor)
            colorHex = "#3c763d";
        else {
            if (!hasDataColor)
                return defaultColor;
            colorHex = data.allocationColor;
        }
        // Color.parseColor throws IllegalArgumentException when allocationColor is not a colour
        // string it can parse.
        return Color.parseColor(colorHex);
    }

    public final String getPrimaryLabel() {
        return primaryLabel;
    }

    public final UsageDetail getData() {
        return data;
    }

    public ColoredEntry(UsageDetail data, String primaryLabel, String secondaryLabel, int color) {
        Intrinsics.checkNotNullParameter(primaryLabel, "primaryLabel");
        Intrinsics.checkNotNullParameter(secondaryLabel, "secondaryLabel");
        this.data = data;
        this.primaryLabel = primaryLabel;
        this.defaultColor = color;
    }

    @Override
    public int compareTo(ChartEntry pieItem) {
        Intrinsics.checkNotNullParameter(pieItem, "other");
        // Compares consumption cast to float, the same number getValue returns, in ascending
        // order.
        return Float.compare((float) data.consumption, pieItem.getValue());
    }
}
