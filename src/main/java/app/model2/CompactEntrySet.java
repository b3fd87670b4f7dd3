/*
 * Gives an entry-set view over an ArrayHolder map that either forwards to the holder's delegate
 * map, when delegate() returns one, or works directly on the holder's key, value and hash arrays.
 * Size and clear go straight to the holder, while iteration, lookup and removal check for a
 * delegate first. Removal through the arrays locates an entry by both key and value, then removes
 * it and compacts the holder.
 */
package app.model2;

import app.collect.CollectionUtils;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class CompactEntrySet extends AbstractSet {
    public final ArrayHolder backingMap;

    public CompactEntrySet(ArrayHolder map) {
        backingMap = map;
    }

    @Override
    public final Iterator iterator() {
        ArrayHolder m = backingMap;
        Map delegate = m.delegate();
        // Without a delegate, iteration walks the holder's own storage through a ColorTheme
        // iterator.
        return delegate != null
                ? delegate.entrySet().iterator()
                : new ColorTheme(m);
    }

    @Override
    public final int size() {
        return backingMap.size();
    }

    @Override
    public final void clear() {
        backingMap.clear();
    }

    @Override
    public final boolean contains(Object o) {
        Map delegate = backingMap.delegate();
        if (delegate != null) {
            return delegate.entrySet().contains(o);
        }
        if (o instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) o;
            // An entry counts as present only when its key is found and the stored value at that
            // index equals the entry's value.
            int index = backingMap.indexOf(entry.getKey());
            if (index != -1) {
                Object[] values = backingMap.values;
                Objects.requireNonNull(values);
                return CollectionUtils.equal(values[index], entry.getValue());
            }
        }
        return false;
    }

    @Override
    public final boolean remove(Object o) {
        Map delegate = backingMap.delegate();
        if (delegate != null) {
            return delegate.entrySet().remove(o);
        }
        if (o instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) o;
            ArrayHolder m = backingMap;
            // When needsAllocation() reports true, the arrays are not consulted and the call
            // returns false.
            if (m.needsAllocation()) {
                return false;
            }
            int needed = m.tableSize();
            Object key = entry.getKey();
            Object value = entry.getValue();
            Object table = backingMap.table;
            Objects.requireNonNull(table);
            int[] hashes = backingMap.hashes;
            Objects.requireNonNull(hashes);
            Object[] keys = backingMap.keys;
            Objects.requireNonNull(keys);
            Object[] values = backingMap.values;
            Objects.requireNonNull(values);
            int index =
                    FragmentStopChargingBinding.findEntryIndex(
                            key, value, needed, table, hashes, keys, values);
            // findEntryIndex returns -1 when no stored entry matches both key and value, leaving
            // the map unchanged.
            if (index == -1) {
                return false;
            } else {
                backingMap.removeEntry(index, needed);
                ArrayHolder arrayHolder = backingMap;
                arrayHolder.modCount--;
                arrayHolder.compact();
                return true;
            }
        } else {
            return false;
        }
    }
}
