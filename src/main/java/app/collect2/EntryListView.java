/*
 * Presents an ImmutableEntryMap's flat entries array as a read-only list of key-value entries,
 * where entry i is built from slots 2i and 2i+1.
 */
package app.collect2;

import app.core.Preconditions;

import java.util.AbstractMap;

public final class EntryListView extends RawResponse {
    public final ImmutableEntryMap source;

    @Override
    public final Object get(int i) {
        // The check uses the pair count, so i stays below count. For example, i = 2 reads the key
        // from entries[4] and the value from entries[5].
        Preconditions.checkIndex(i, this.source.count);
        ImmutableEntryMap immutableEntryMap = this.source;
        int index = i + i;
        Object obj = immutableEntryMap.entries[index];
        // getClass() throws NullPointerException on a null key or value slot.
        obj.getClass();
        Object obj2 = immutableEntryMap.entries[index + 1];
        obj2.getClass();
        return new AbstractMap.SimpleImmutableEntry(obj, obj2);
    }

    public EntryListView(ImmutableEntryMap immutableEntryMap) {
        super();
        this.source = immutableEntryMap;
    }

    @Override
    public final int size() {
        return this.source.count;
    }
}
