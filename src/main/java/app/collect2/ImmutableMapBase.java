/*
 * Base for an immutable map whose views and queries assume the concrete object is a SingletonMap
 * and build on its keysAndValues array. Entry, key and value views are created on first use and
 * cached in transient fields, so later calls reuse the same objects. Every mutator throws
 * UnsupportedOperationException. equals, hashCode and toString all go through the entry set, and
 * containsKey relies on get returning null for absent keys.
 */
package app.collect2;

import app.codec.BiometricUtils;
import androidx.biometric.a0_2;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class ImmutableMapBase implements Map, Serializable {
    /**
     * Transient caches are rebuilt on demand after deserialization, since each accessor checks for
     * null first.
     */
    public transient ImmutableEntryMap entrySetView;
    public transient MapKeySet keySetView;
    public transient ArrayImmutableList valuesView;

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean containsKey(Object obj) {
        // A key mapped to null would read as absent, so this depends on get never returning null
        // for a present key.
        return this.get(obj) != null;
    }

    @Override
    public final boolean containsValue(Object obj) {
        RawResponse values = this.valuesView;
        if (values == null) {
            // The cast means any subclass other than SingletonMap throws ClassCastException the
            // first time a view is built.
            SingletonMap singletonMap = (SingletonMap)this;
            // Stored in valuesView, which values() also reads, so both methods share one view
            // object.
            values = this.valuesView = new ArrayImmutableList(singletonMap.keysAndValues, 1, 1);
        }

        return values.contains(obj);
    }

    @Override
    public final Set entrySet() {
        ImmutableEntryMap entries = this.entrySetView;
        if (entries == null) {
            SingletonMap singletonMap = (SingletonMap)this;
            // Stored in entrySetView, which hashCode also fills and equals uses through
            // entrySet(), so all three see the same entry view.
            entries = this.entrySetView = new ImmutableEntryMap(singletonMap, singletonMap.keysAndValues, 1);
        }

        return entries;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result;
        if (this == obj) {
            result = true;
        } else {
            if (obj instanceof Map) {
                Map other = (Map)obj;
                // Equality is entry-set equality, so any Map with the same entries is equal no
                // matter its class.
                return this.entrySet().equals(other.entrySet());
            }
            result = false;
        }

        return result;
    }

    @Override
    public abstract Object get(Object key);

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        Object value = this.get(key);
        if (value != null) {
            // A value found by get wins; a null result falls back to the default, e.g.
            // getOrDefault(absentKey, 5) returns 5.
            defaultValue = value;
        }

        return defaultValue;
    }

    @Override
    public final int hashCode() {
        ImmutableEntryMap entries = this.entrySetView;
        if (entries == null) {
            SingletonMap singletonMap = (SingletonMap)this;
            entries = this.entrySetView = new ImmutableEntryMap(singletonMap, singletonMap.keysAndValues, 1);
        }

        // Hashing the same entry view that equals compares keeps equal maps hashing alike.
        return BiometricUtils.hashSum(entries);
    }

    @Override
    public final boolean isEmpty() {
        // Always false, matching the single entry that the views are built from.
        return false;
    }

    @Override
    public final Set keySet() {
        MapKeySet keys = this.keySetView;
        if (keys == null) {
            SingletonMap singletonMap = (SingletonMap)this;
            ArrayImmutableList keyList = new ArrayImmutableList(singletonMap.keysAndValues, 0, 1);
            // Unlike the other views, the newly cached key set is returned straight from the
            // assignment.
            return this.keySetView = new MapKeySet(singletonMap, keyList);
        }

        return keys;
    }

    @Override
    @Deprecated
    public final Object put(Object key, Object value) {
        // put, putAll, remove and clear each throw, so the map cannot change after construction.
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
    public final String toString() {
        // the map always holds exactly one entry, so its size is fixed at 1
        a0_2.c(1, "size");
        // Capacity is min(size * 8, 2^30) computed in long arithmetic; for size 1 that gives room
        // for 8 characters.
        StringBuilder builder = new StringBuilder((int) Math.min(1 * 8L, 1073741824L));
        builder.append('{');
        Iterator iterator = this.entrySet().iterator();
        boolean first = true;

        while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            // The separator goes before every entry but the first, giving output like {a=1}.
            if (!first) {
                builder.append(", ");
            }

            builder.append(entry.getKey());
            builder.append('=');
            builder.append(entry.getValue());
            first = false;
        }

        builder.append('}');
        return builder.toString();
    }

    @Override
    public final Collection values() {
        ArrayImmutableList values = this.valuesView;
        if (values == null) {
            SingletonMap singletonMap = (SingletonMap)this;
            values = this.valuesView = new ArrayImmutableList(singletonMap.keysAndValues, 1, 1);
        }

        return values;
    }
}
