/*
 * Per-x-index bucket that the chart builders store as entry data. sourceEntries collects grouped
 * bar sources, entries collects merged line entries, and icon holds the group's icon.
 */
package app.charts.scm;

import java.util.ArrayList;

import app.usage2.BitmapHolder;
import app.usage2.ChartEntry;

/**
 * Utility class representing a group of chart entries with an icon.
 *
 */
public final class ChartEntryGroup {
    public BitmapHolder icon;


    public ArrayList<ChartEntry> entries;
    public ArrayList<ChartEntry> highlightEntries;
    public ArrayList<ChartEntry> sourceEntries;

    public final void addEntry(ChartEntry entry) {
        // The list is created even when the entry is null, so entries is non-null after any call.
        // Null entries themselves are skipped.
        if (this.entries == null) this.entries = new ArrayList();
        if (entry != null) {
            ArrayList<ChartEntry> arrayList = this.entries;
            if (arrayList != null) arrayList.add(entry);
        }
    }

    public final ArrayList<ChartEntry> getSourceEntries() {
        return this.sourceEntries;
    }

    public final ArrayList<ChartEntry> getEntries() {
        return this.entries;
    }

    public final ArrayList<ChartEntry> getHighlightEntries() {
        return this.highlightEntries;
    }
}
