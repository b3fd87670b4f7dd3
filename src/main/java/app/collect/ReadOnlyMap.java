/*
 * Shared behaviour of an immutable Map whose concrete form is MapBase, with its keys and values
 * held together in keysAndValues. The entry set, key set and values views are built lazily on
 * first use and cached in transient fields, so later calls return the same objects. equals,
 * hashCode and toString all go through the entry set. containsKey and getOrDefault rely on the
 * abstract get returning null for an absent key. Every mutator throws
 * UnsupportedOperationException.
 */
package app.collect;

import hashing.SetHashing;
import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class ReadOnlyMap<K, V> implements Map<K, V>, Serializable {

    /**
     * Cached entry-set view, built on the first call to entrySet or hashCode. Because it is
     * transient it is not serialized and is simply rebuilt after deserialization.
     */
    public transient EntrySetView entrySetCache;

    public transient MapKeySet keySetCache;

    /**
     * Cached values view, shared by containsValue and values().
     */
    public transient SlicedList valuesCache;

    @java.lang.Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    public final boolean containsKey(java.lang.Object key) {
        // Only a null result from get counts as absent, so a key mapped to null would look
        // missing.
        return get(key) != null;
    }

    public final boolean containsValue(java.lang.Object value) {
        SlicedList c = this.valuesCache;
        // Builds and caches the values view on the first call, then searches it for the value.
        return (c == null ? this.valuesCache = new SlicedList(((MapBase) this).keysAndValues, 1, 1) : c).contains(value);
    }

    public final Set<Map.Entry<K, V>> entrySet() {
        EntrySetView v = this.entrySetCache;
        return v == null ? (EntrySetView) (this.entrySetCache = new EntrySetView((MapBase) this, ((MapBase) this).keysAndValues, 1)) : v;
    }

    public final boolean equals(java.lang.Object object) {
        if (object == this) {
            return true;
        } else {
            if (object instanceof Map) {
                Map<?, ?> m = (Map<?, ?>) object;
                // Compares entry sets, so any Map holding the same mappings is equal, whatever its
                // class.
                return entrySet().equals(m.entrySet());
            }
            return false;
        }
    }

    public abstract V get(java.lang.Object object);

    public final V getOrDefault(java.lang.Object key, V defaultValue) {
        V result = get(key);
        // A null result from get means the key is absent, so the default value is returned.
        return result != null ? result : defaultValue;
    }

    public final int hashCode() {
        EntrySetView v = this.entrySetCache;
        // The hash is computed by SetHashing over the same cached entry-set view that entrySet()
        // returns.
        return SetHashing.hashCodeOf(v == null ? (EntrySetView) (this.entrySetCache = new EntrySetView((MapBase) this, ((MapBase) this).keysAndValues, 1)) : v);
    }

    public final boolean isEmpty() {
        return false;
    }

    public final Set<K> keySet() {
        MapKeySet v = this.keySetCache;
        return v == null ? (MapKeySet) (this.keySetCache = new MapKeySet((MapBase) this, new SlicedList(((MapBase) this).keysAndValues, 0, 1))) : v;
    }

    @java.lang.Override
    @Deprecated
    public final V put(K key, V value) {
        throw new UnsupportedOperationException();
    }

    @java.lang.Override
    @Deprecated
    public final void putAll(Map<? extends K, ? extends V> map) {
        throw new UnsupportedOperationException();
    }

    @java.lang.Override
    @Deprecated
    public final V remove(java.lang.Object key) {
        throw new UnsupportedOperationException();
    }

    public final java.lang.String toString() {
        BillHistoryFragment.checkNonnegative(1, "size");
        // The initial builder capacity works out to 1*8 = 8 characters, with a cap of 1073741824;
        // the builder grows as entries are appended.
        int i = (int) Math.min(1 * 8, 1073741824);
        StringBuilder j = new StringBuilder(i);
        j.append('{');
        boolean z = true;
        // Entries are written as key=value pairs separated by ", " inside braces, for example
        // {a=1, b=2}. The flag z marks the first entry so that no separator comes before it.
        for (Map.Entry e : entrySet()) {
            if (!z) {
                j.append(',');
                j.append(' ');
            }
            j.append(e.getKey());
            j.append('=');
            j.append(e.getValue());
            z = false;
        }
        j.append('}');
        return j.toString();
    }

    public final Collection<V> values() {
        SlicedList c = this.valuesCache;
        return c == null ? this.valuesCache = new SlicedList(((MapBase) this).keysAndValues, 1, 1) : c;
    }
}
