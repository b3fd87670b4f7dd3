/*
 * Freezes a SmallSortedMap whose values are lists: on the first makeImmutable call each key is
 * made immutable and each value list wrapped unmodifiable, in both the array and overflow entries,
 * before the base class freezes the map.
 */
package app.face.proto;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class UnmodifiableListMap extends SmallSortedMap {
    @Override // app.face.proto.SmallSortedMap
    public final void makeImmutable() {
        // The isImmutable check keeps a second call from re-wrapping values and re-freezing keys,
        // while super.makeImmutable runs either way.
        if (!this.isImmutable) {
            for (int i = 0; i < getNumArrayEntries(); i++) {
                Map.Entry arrayEntryAt = getArrayEntryAt(i);
                ((CacheKey) arrayEntryAt.getKey()).makeImmutable();
                // Keys must be CacheKey instances and values Lists, or these casts throw
                // ClassCastException.
                arrayEntryAt.setValue(Collections.unmodifiableList((List) arrayEntryAt.getValue()));
            }
            for (Map.Entry entry : (Iterable<Map.Entry>) getOverflowEntries()) {
                ((CacheKey) entry.getKey()).makeImmutable();
                entry.setValue(Collections.unmodifiableList((List) entry.getValue()));
            }
        }
        super.makeImmutable();
    }

    public UnmodifiableListMap(int i) {
        super(i);
    }
}
