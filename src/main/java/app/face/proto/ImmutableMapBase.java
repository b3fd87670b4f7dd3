/*
 * Read-only Map base: every view getter, and hashCode, casts this to SingletonImmutableMap and
 * builds a view over its entries, so any other subclass fails those calls with ClassCastException.
 * Views are built on first use and cached in transient fields, so a deserialized map starts with
 * empty caches and rebuilds them on demand. Key lookups go through the abstract get, so a key
 * counts as present only when get returns non-null. Every mutating method throws
 * UnsupportedOperationException.
 */
package app.face.proto;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class ImmutableMapBase extends Object implements Map, Serializable {
    public transient KeySetView keySetCache;
    public transient ValuesView valuesCache;
    public transient EntrySetView entrySetCache;

    @Override
    public final boolean containsValue(Object value) {
        CachedCollection valuesView = valuesCache;
        if (valuesView == null) {
            SingletonImmutableMap map = (SingletonImmutableMap) this;
            // containsValue and values share valuesCache, so whichever runs first fills it for the
            // other.
            valuesCache = new ValuesView(map.entries, 1, 1);
            valuesView = valuesCache;
        }

        return valuesView.contains(value);
    }

    @Override
    public final Set entrySet() {
        EntrySetView entrySetCache = this.entrySetCache;
        if (entrySetCache == null) {
            SingletonImmutableMap immutableMap = (SingletonImmutableMap) this;
            entrySetCache = new EntrySetView(immutableMap, immutableMap.entries, 1);
            this.entrySetCache = entrySetCache;
        }
        return entrySetCache;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Map) {
            Map otherMap = (Map) obj;
            // Equality is delegated to the entry-set views, so any Map with equal entries matches,
            // whatever its class.
            return ((ImmutableSetView)entrySet()).equals(otherMap.entrySet());
        }
        return false;
    }

    @Override
    public abstract Object get(Object obj);

    @Override
    public final Object getOrDefault(Object obj, Object obj2) {
        // The default is returned whenever get yields null, whether the key is missing or maps to
        // null.
        Object obj3 = get(obj);
        if (obj3 != null) {
            return obj3;
        }
        return obj2;
    }

    @Override
    public final int hashCode() {
        EntrySetView entrySetCache = this.entrySetCache;
        if (entrySetCache == null) {
            SingletonImmutableMap map = (SingletonImmutableMap) this;
            entrySetCache = new EntrySetView(map, map.entries, 1);
            this.entrySetCache = entrySetCache;
        }
        // An unordered hash over the entries keeps hashCode consistent with the set-based equals.
        return CollectionHashes.unorderedHash(entrySetCache);
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final Set keySet() {
        KeySetView keySetView = this.keySetCache;
        if (keySetView == null) {
            SingletonImmutableMap map = (SingletonImmutableMap) this;
            // Keys come from the same entries as values, with the middle argument 0 where the
            // value view uses 1.
            keySetView = new KeySetView(map, new ValuesView(map.entries, 0, 1));
            this.keySetCache = keySetView;
        }
        return keySetView;
    }

    @Override
    public final String toString() {
        // capacity for a single entry
        StringBuilder sb = new StringBuilder((int) Math.min(1 * 8L, 1073741824L));
        // The initial capacity works out to min(8, 1073741824) = 8 and grows as needed; a map of a
        // to b prints as {a=b}.
        sb.append('{');
        Iterator it = entrySet().iterator();
        // z marks the first entry, so the ", " separator goes only between entries.
        boolean z = true;
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            if (!z) {
                sb.append(", ");
            }
            sb.append(entry.getKey());
            sb.append('=');
            sb.append(entry.getValue());
            z = false;
        }
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final Collection values() {
        ValuesView valuesView = this.valuesCache;
        if (valuesView == null) {
            SingletonImmutableMap map = (SingletonImmutableMap) this;
            valuesView = new ValuesView(map.entries, 1, 1);
            this.valuesCache = valuesView;
        }
        return valuesView;
    }

    /**
     * All four mutators reject the call, keeping the map read-only.
     */
    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean containsKey(Object obj) {
        // A key mapped to null reads as absent, because presence is judged only by get returning
        // non-null.
        return get(obj) != null;
    }

    @Override
    @Deprecated
    public final Object put(Object obj, Object obj2) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void putAll(Map map) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final Object remove(Object obj) {
        throw new UnsupportedOperationException();
    }
}
