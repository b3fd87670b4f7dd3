/*
 * Implements the read-only side of Map for ArrayImmutableMap, which every method casts this to;
 * they read its keysAndValues array and its entryCount. The key, value and entry views are built
 * on first request and cached in transient fields. Lookups go through get or through these views.
 * Every mutating method throws UnsupportedOperationException.
 */
package app.proto;

import android.support.v4.media.SharedHelpers;
import app.util.Assertions;
import java.io.Serializable;
import java.util.Map;
import java.util.Set;

public abstract class ImmutableMapBase implements Map, Serializable {
    /**
     * The view caches start as null and are filled on first use. Because they are transient, they
     * are null again after deserialization and are rebuilt on demand.
     */
    public transient EntrySetCollection entrySetCache;
    public transient KeySetCollection keySetCache;
    public transient ValuesCollection valuesCache;

    @Override
    public abstract Object get(Object key);

    @Override
    public final Set keySet() {
        KeySetCollection keySetCollection = this.keySetCache;
        if (keySetCollection == null) {
            ArrayImmutableMap arrayImmutableMap = (ArrayImmutableMap) this;
            // offset 0 selects the keys of the alternating key/value array
            ValuesCollection keys = new ValuesCollection(arrayImmutableMap.keysAndValues, 0, arrayImmutableMap.entryCount);
            return this.keySetCache = new KeySetCollection(arrayImmutableMap, keys);
        }
        return keySetCollection;
    }

    @Override
    public final ValuesView values() {
        ValuesCollection valuesCollection = this.valuesCache;
        if (valuesCollection == null) {
            ArrayImmutableMap arrayImmutableMap = (ArrayImmutableMap) this;
            // Offset 1 selects the second slot of each pair, which holds the values.
            return this.valuesCache = new ValuesCollection(arrayImmutableMap.keysAndValues, 1, arrayImmutableMap.entryCount);
        }
        return valuesCollection;
    }

    @Override
    public final EntrySetView entrySet() {
        EntrySetCollection entrySetCollection = this.entrySetCache;
        if (entrySetCollection == null) {
            ArrayImmutableMap arrayImmutableMap = (ArrayImmutableMap) this;
            // Entries are read straight from the alternating array, with no copy of the pairs.
            return this.entrySetCache = new EntrySetCollection(arrayImmutableMap, arrayImmutableMap.keysAndValues, arrayImmutableMap.entryCount);
        }
        return entrySetCollection;
    }

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean containsKey(Object key) {
        // Presence is judged only by get returning non-null, so a key whose value is null reads as
        // absent here.
        return get(key) != null;
    }

    @Override
    public final boolean containsValue(Object value) {
        // Delegates to the contains method of the cached values view.
        return values().contains(value);
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        Object found = get(key);
        // Falls back to defaultValue whenever get returns null, which is the same rule containsKey
        // uses.
        return found != null ? found : defaultValue;
    }

    @Override
    public final boolean isEmpty() {
        return ((ArrayImmutableMap) this).entryCount == 0;
    }

    @Override
    @Deprecated
    public final Object put(Object key, Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void putAll(Map map) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final Object remove(Object key) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof Map) {
            // Equals any Map whose entry set is equal, whatever that map's class.
            return entrySet().equals(((Map) other).entrySet());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Assertions.hashEntries(entrySet());
    }

    @Override
    public final String toString() {
        int size = ((ArrayImmutableMap) this).entryCount;
        if (size >= 0) {
            // Reserves about eight characters per entry, capped at 2^30; for example, 3 entries
            // give a capacity of 24. The long arithmetic keeps size * 8 from overflowing an int.
            StringBuilder sb = new StringBuilder((int) Math.min(size * 8L, 1073741824L));
            sb.append('{');
            boolean first = true;
            for (Object item : entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                // The separator goes before every entry except the first, which gives output such
                // as {a=1, b=2}.
                if (!first) {
                    sb.append(", ");
                }
                first = false;
                sb.append(entry.getKey());
                sb.append('=');
                sb.append(entry.getValue());
            }
            sb.append('}');
            return sb.toString();
        }
        // Reached only when entryCount is negative.
        throw new IllegalArgumentException(SharedHelpers.concat("size cannot be negative but was: ", size));
    }
}
