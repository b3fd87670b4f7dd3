/*
 * A set view of a map's entries, with keys and values stored interleaved in one array of count
 * pairs. contains checks an entry against the backing map's get. Iteration and copying go through
 * an EntryListView that is made on first use and kept in the inherited valuesCache.
 */
package app.collect2;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableEntryMap extends ImmutableSetBase {
    public final transient ImmutableMapBase map;
    public final transient Object[] entries;
    public final transient int count;

    @Override
    public final boolean contains(Object obj) {
        boolean found = false;
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            Object value = entry.getValue();
            if (value != null && value.equals(this.map.get(key))) {
                return true;
            }
        }
        return found;
    }

    @Override
    public final int copyInto(Object[] target) {
        // Shares the lazily built list view with iterator, so both use the same cached
        // EntryListView.
        RawResponse entryList = this.valuesCache;
        if (entryList == null) {
            entryList = entryListView();
            this.valuesCache = entryList;
        }
        return entryList.copyInto(target);
    }

    @Override
    public final Iterator iterator() {
        RawResponse entryList = this.valuesCache;
        if (entryList == null) {
            entryList = entryListView();
            this.valuesCache = entryList;
        }
        // Iteration walks the cached view from position 0, producing a new SimpleImmutableEntry
        // for each pair.
        return entryList.listIterator(0);
    }

    /**
     * entries must hold at least 2*count slots, with each key at an even index and its value right
     * after it.
     */
    public ImmutableEntryMap(ImmutableMapBase immutableMapBase, Object[] entries, int count) {
        this.map = immutableMapBase;
        this.entries = entries;
        this.count = count;
    }

    public final RawResponse entryListView() {
        return new EntryListView(this);
    }

    @Override
    public final int size() {
        return this.count;
    }
}
