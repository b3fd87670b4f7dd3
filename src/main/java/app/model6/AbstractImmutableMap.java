/*
 * Implements a read-only, never-empty Map whose entry, key and value views are created on first
 * use from an ArrayImmutableMap's table and cached in transient fields, and each view accessor
 * casts this to ArrayImmutableMap. Lookups go through the abstract get, where a null result means
 * absent. equals, hashCode and toString all work through the entry-set view, and every mutator
 * throws UnsupportedOperationException.
 */
package app.model6;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import sets.SetUtils;

public abstract class AbstractImmutableMap implements Map, Serializable {
    public abstract Object get(Object obj);

    /**
     * Transient, so a deserialized map starts with all three caches null and rebuilds each one on
     * first use.
     */
    public transient MapEntrySet entrySetCache;
    public transient MapKeySet keySetCache;
    public transient TableSlice valuesCache;

    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * Builds or reuses the same cached TableSlice that values() returns, then asks that slice
     * whether it contains obj.
     */
    public final boolean containsValue(Object obj) {
        ImmutableCollectionBase values;
        TableSlice cached = this.valuesCache;
        if (cached == null) {
            ArrayImmutableMap map = (ArrayImmutableMap) this;
            values = new TableSlice(map.table, 1, 1);
            this.valuesCache = (TableSlice) values;
        } else {
            values = cached;
        }
        return values.contains(obj);
    }

    public final Set entrySet() {
        MapEntrySet entries = this.entrySetCache;
        if (entries == null) {
            ArrayImmutableMap map = (ArrayImmutableMap) this;
            entries = new MapEntrySet(map, map.table, 1);
            this.entrySetCache = entries;
        }
        return entries;
    }

    /**
     * Two maps are equal when their entry sets are; this map's entry set is cast to
     * ImmutableSetBase for the comparison.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Map) {
            Map map = (Map) obj;
            Set entrySet = entrySet();
            Set entrySet2 = map.entrySet();
            return ((ImmutableSetBase) entrySet).equals(entrySet2);
        }
        return false;
    }

    /**
     * Fills the same cache as entrySet() and passes that entry set to SetUtils.hashCodeOf.
     */
    public final int hashCode() {
        MapEntrySet entries = this.entrySetCache;
        if (entries == null) {
            ArrayImmutableMap map = (ArrayImmutableMap) this;
            entries = new MapEntrySet(map, map.table, 1);
            this.entrySetCache = entries;
        }
        return SetUtils.hashCodeOf(entries);
    }

    public final boolean isEmpty() {
        return false;
    }

    /**
     * Keys come from a TableSlice built with the arguments (0, 1), while values() builds its slice
     * with (1, 1).
     */
    public final Set keySet() {
        MapKeySet keys = this.keySetCache;
        if (keys == null) {
            ArrayImmutableMap map = (ArrayImmutableMap) this;
            TableSlice slice = new TableSlice(map.table, 0, 1);
            keys = new MapKeySet(map, slice);
            this.keySetCache = keys;
        }
        return keys;
    }

    @Deprecated
    public final Object put(Object obj, Object obj2) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public final void putAll(Map map) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public final Object remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder((int) Math.min(1 * 8L, 1073741824L));
        sb.append('{');
        // Set to 1 before the first entry and cleared after each one, so ", " goes before every
        // entry but the first: entries a→1 and b→2 print as {a=1, b=2}.
        int i = 1;
        for (Map.Entry entry : (Iterable<Map.Entry>) (MapEntrySet) entrySet()) {
            if (i == 0) {
                sb.append(", ");
            }
            sb.append(entry.getKey());
            sb.append('=');
            sb.append(entry.getValue());
            i = 0;
        }
        sb.append('}');
        return sb.toString();
    }

    public final Collection values() {
        TableSlice values = this.valuesCache;
        if (values == null) {
            ArrayImmutableMap map = (ArrayImmutableMap) this;
            values = new TableSlice(map.table, 1, 1);
            this.valuesCache = values;
        }
        return values;
    }

    /**
     * A key whose get result is null reads as absent, because only a non-null result counts.
     */
    public final boolean containsKey(Object obj) {
        if (get(obj) != null) {
            return true;
        }
        return false;
    }

    public final Object getOrDefault(Object key, Object defaultValue) {
        Object value = get(key);
        if (value != null) {
            return value;
        }
        return defaultValue;
    }
}
