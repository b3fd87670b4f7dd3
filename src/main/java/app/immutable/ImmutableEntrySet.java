/*
 * Presents a map's entries as an immutable set, backed by an entry array and a count. Membership
 * is answered by looking keys up in the owning ImmutableMap rather than by scanning the array.
 * Iteration and copying both go through an EntrySetAsList view, stored in cachedAsList when first
 * needed and reused afterwards.
 */
package app.immutable;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableEntrySet extends ImmutableSet {

    public final transient int entryCount;
    public final transient ImmutableMap map;
    public final transient Object[] entries;

    public ImmutableEntrySet(ImmutableMap immutableMap, Object[] objArr, int i) {
        this.entries = objArr;
        this.map = immutableMap;
        this.entryCount = i;
    }

    @Override
    public final int copyInto(Object[] objArr) {
        // copyInto and iterator both fill the same cachedAsList field, so whichever runs first
        // creates the one view that later calls share.
        ImmutableList list = this.cachedAsList;
        if (list == null) {
            list = new EntrySetAsList(this);
            this.cachedAsList = list;
        }
        return list.copyInto(objArr);
    }

    @Override
    public final boolean contains(Object obj) {
        // An entry counts only when its value is non-null and equals the map's value for its key.
        // For example, (k, null) is never contained, and (k, v) is contained only if map.get(k)
        // equals v.
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            Object value = entry.getValue();
            if (value == null) {
                return false;
            }
            return value.equals(this.map.get(key));
        }
        return false;
    }

    @Override
    public final int size() {
        // Reports the count given at construction, not the length of the entries array.
        return this.entryCount;
    }

    @Override
    public final Iterator iterator() {
        ImmutableList list = this.cachedAsList;
        if (list == null) {
            list = asList();
            this.cachedAsList = list;
        }
        return list.listIterator(0);
    }

    public final ImmutableList asList() {
        return new EntrySetAsList(this);
    }
}
