/*
 * Adapts a UsageEntry for charts, taking its value from totalUsages and its colour from the
 * entry's colour rules.
 */
package app.usage2;

import android.graphics.Color;

import kotlin.jvm.internal.Intrinsics;

public final class SummaryItem implements ChartEntry {

    public UsageEntry usage;
    public String title;
    public String name;
    public String description;

    @Override
    public final float getValue() {
        // Float.parseFloat throws NumberFormatException for text that is not numeric. The campaign
        // parser fills a missing value with "0", which parses to 0.
        return Float.parseFloat(usage.totalUsages);
    }

    public final int getColor() {
        // Uses UsageEntry.getColor, so an entry without its own colour gets the fallback colour
        // for its type.
        return Color.parseColor(usage.getColor());
    }

    public SummaryItem(UsageEntry usage, String name, String description) {

        Intrinsics.checkNotNullParameter(name, "name");
        this.usage = usage;
        this.name = name;
        this.description = description;
        title = "";
    }

    @Override
    public int compareTo(ChartEntry baseFragment) {
        Intrinsics.checkNotNullParameter(baseFragment, "other");
        return Float.compare(getValue(), baseFragment.getValue());
    }
}
