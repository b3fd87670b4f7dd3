/*
 * Read-only list of immutable entries built on demand from a MapEntrySet's flat key/value table,
 * sized by the owner's size.
 */
package app.metrics.codec;

import java.util.AbstractMap;
import java.util.Objects;
import sa.CharIndexOfKt;

public final class EntryListView extends AccountAdapter {
    public final MapEntrySet owner;

    @Override
    public final Object get(int i) {
        CharIndexOfKt.checkElementIndex(i, this.owner.size);
        MapEntrySet entrySet = this.owner;
        // Keys and values alternate in the table.
        int keyPosition = i + i;
        // Entry i uses slots 2i and 2i+1, so entry 3 reads its key from slot 6 and its value from
        // slot 7. A null in either slot throws NullPointerException.
        Object key = entrySet.table[keyPosition];
        Objects.requireNonNull(key);
        Object value = entrySet.table[keyPosition + 1];
        Objects.requireNonNull(value);
        return new AbstractMap.SimpleImmutableEntry(key, value);
    }

    public EntryListView(MapEntrySet owner2) {
        this.owner = owner2;
    }

    @Override
    public final int size() {
        return this.owner.size;
    }
}
