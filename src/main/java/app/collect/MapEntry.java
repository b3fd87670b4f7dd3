/*
 * Map.Entry view of one slot of a CompactHashMap: the key is fixed at creation and the slot index
 * is cached, then found again with indexOf whenever the cached index may be stale. When the map
 * has a delegate Map, getValue and setValue go straight to it instead of the arrays.
 */
package app.collect;

import java.util.Map;
import java.util.Objects;


public final class MapEntry extends BaseEntry {
    public final CompactHashMap map;
    public final Object key;
    public int index;

    public MapEntry(CompactHashMap compactHashMap, int i) {
        this.map = compactHashMap;
        Object[] keys = compactHashMap.keys;
        // Throws NullPointerException if the map's keys array is null.
        Objects.requireNonNull(keys);
        this.key = keys[i];
        this.index = i;
    }

    public final void syncIndex() {
        int i = this.index;
        // The cached index is looked up again when it is -1, past the end, or points at a
        // different key; for example, index 3 with map.size() of 3 forces a fresh lookup.
        if (i == -1 || i >= this.map.size() || !Objects.equals(this.key, this.map.keys[this.index])) {
            CompactHashMap compactHashMap = this.map;
            Object currentKey = this.key;
            Object notFound = CompactHashMap.NOT_FOUND;
            this.index = compactHashMap.indexOf(currentKey);
        }
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        Map delegate = this.map.getDelegate();
        if (delegate != null) {
            return delegate.get(this.key);
        }
        syncIndex();
        int i = this.index;
        // An index of -1 here means the key is no longer in the map, so the value reads as null.
        if (i == -1) {
            return null;
        }
        Object[] values = this.map.values;
        Objects.requireNonNull(values);
        return values[i];
    }

    @Override
    public final Object setValue(Object value) {
        Map delegate = this.map.getDelegate();
        if (delegate != null) {
            return delegate.put(this.key, value);
        }
        syncIndex();
        int i = this.index;
        // If the key is absent, the value is added back through put and null is reported as the
        // old value.
        if (i == -1) {
            this.map.put(this.key, value);
            return null;
        }
        Object[] values = this.map.values;
        Objects.requireNonNull(values);
        Object previous = values[i];
        values[i] = value;
        return previous;
    }
}
