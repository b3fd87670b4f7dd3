/*
 * One selectable chart entry whose value and color switch with the selected flag, read from a
 * shared ChartConfig. Ordering compares current values, so the order shifts when the selection
 * changes.
 */
package app.billing4;

import android.graphics.Color;

import java.util.Objects;

import app.usage2.ChartEntry;

import kotlin.jvm.internal.Intrinsics;

public final class ChartSlice implements ChartEntry {
    public ChartConfig config;
    public String key;
    public String primaryLabel;
    public String secondaryLabel;
    public boolean selected;

    public ChartSlice(ChartConfig config, String key, String primaryLabel, String secondaryLabel) {
        Intrinsics.checkNotNullParameter(primaryLabel, "primaryLabel");
        Intrinsics.checkNotNullParameter(secondaryLabel, "secondaryLabel");
        this.config = config;
        this.key = key;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
    }

    @Override
    public final float getValue() {
        ChartConfig chartConfig = this.config;
        return Float.parseFloat(this.selected ? chartConfig.activeAmount : chartConfig.defaultAmount);
    }

    /**
     * A selected slice needs config.activeColor set to a color that Color.parseColor accepts. Its
     * initial empty string makes parseColor throw IllegalArgumentException.
     */
    public final int getColor() {
        String color;
        if (this.selected) {
            color = this.config.activeColor;
        } else {
            Objects.requireNonNull(this.config);
            // Fixed color for slices that are not selected.
            color = "#83AAC3";
        }
        return Color.parseColor(color);
    }

    @Override
    public final int compareTo(ChartEntry obj) {
        ChartEntry other = obj;
        Intrinsics.checkNotNullParameter(other, "other");
        return Float.compare(getValue(), other.getValue());
    }
}
