/*
 * Exposes the entries of a ReadOnlyMap as an immutable set. Its size and entries array are fixed
 * when the set is built. Membership is answered by looking the key up in the map, while iteration
 * and array copying go through the inherited asList() view, starting at index 0.
 */
package app.collect;

import java.util.Iterator;
import java.util.Map;

public final class EntrySetView extends ImmutableSet {
    public final transient Object[] entries;
    public final transient ReadOnlyMap map;
    public final transient int size;

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // An entry with a null value is never a member. Entry (k, v) counts only when
            // map.get(k) equals v, so an entry whose value differs from the map's value is
            // rejected even if its key is present.
            if (value != null && value.equals(this.map.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int size() {
        // Returns the count given at construction, not the length of the entries array.
        return this.size;
    }

    public EntrySetView(ReadOnlyMap readOnlyMap, Object[] objArr, int i) {
        this.map = readOnlyMap;
        this.entries = objArr;
        this.size = i;
    }

    @Override
    public final int copyIntoArray(Object[] objArr, int i) {
        return asList().copyIntoArray(objArr, i);
    }

    @Override
    public final ReadOnlyListIterator listIterator() {
        return asList().listIterator(0);
    }

    @Override
    public final Iterator iterator() {
        return asList().listIterator(0);
    }
}
