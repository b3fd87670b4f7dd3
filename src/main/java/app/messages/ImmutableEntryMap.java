/*
 * Extends SortedEntryMap so that freezing the map also freezes every key, in the sorted entries
 * and in the overflow entries, before the map itself.
 */
package app.messages;

import java.util.Map;

public final class ImmutableEntryMap extends SortedEntryMap {
    public ImmutableEntryMap(int capacity) {
        super(capacity);
    }

    @Override // app.messages.SortedEntryMap
    public final void makeImmutable() {
        // Keys are visited only while the immutable flag is false, and super.makeImmutable runs
        // either way; every key must be a DropDownInputFragment or the cast throws.
        if (!this.immutable) {
            for (int i = 0; i < size(); i++) {
                ((DropDownInputFragment) entryAt(i).getKey()).makeImmutable();
            }
            for (Map.Entry entry : (Iterable<Map.Entry>) overflowEntries()) {
                ((DropDownInputFragment) entry.getKey()).makeImmutable();
            }
        }
        super.makeImmutable();
    }
}
