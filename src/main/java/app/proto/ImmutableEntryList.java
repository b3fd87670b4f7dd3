/*
 * Presents an AbstractMultiMap's flat key/value array as a read-only list of map entries. It reads
 * the source on every call, so changes to the source show up at once.
 */
package app.proto;

import java.util.AbstractMap;
import java.util.Objects;

public final class ImmutableEntryList extends BackingList {
    public final AbstractMultiMap source;

    @Override
    public final Object get(int index) {
        AdvanceBooking.checkIndex(index, this.source.entryCount);
        AbstractMultiMap map = this.source;
        // Keys and values alternate in the backing array.
        Object e = map.keysAndValues[index + index];
        Objects.requireNonNull(e);
        Object e2 = map.keysAndValues[index + index + 1];
        Objects.requireNonNull(e2);
        // A new entry is built on each call, and its setValue is unsupported.
        return new AbstractMap.SimpleImmutableEntry<>(e, e2);
    }

    public ImmutableEntryList(AbstractMultiMap source) {
        this.source = source;
    }

    @Override
    public final int size() {
        // Read live from the source, so the size follows changes to entryCount.
        return this.source.entryCount;
    }
}
