/*
 * Read-only Map base whose shared methods assume the concrete object is an ArrayImmutableMap and
 * read its keysAndValues array and entryCount. The key, value and entry views are built on first
 * request and cached in transient fields. A cached view is reused afterwards, and a deserialized
 * map builds its views again. Equality, hashing and toString all go through the entry set, and
 * every mutator throws UnsupportedOperationException.
 */
package app.core;

import app.checks.Preconditions;
import app.collections.SetUtils;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

public abstract class ImmutableMapBase implements Map, Serializable {
    public transient EntrySetView entrySetCache;
    public transient AlternatingArrayList valuesCache;
    public transient KeySetView keySetCache;

    /**
     * The values view and the keySet view share keysAndValues and differ only in the start
     * argument, 1 here and 0 there. A subclass that is not an ArrayImmutableMap fails the cast
     * with ClassCastException.
     */
    @Override
    public final ImmutableCollection values() {
    	AlternatingArrayList cached = valuesCache;
    	if (cached == null) {
    		ArrayImmutableMap map = (ArrayImmutableMap) this;
    		cached = new AlternatingArrayList(map.keysAndValues, 1, map.entryCount);
    		valuesCache = cached;
    	}
    	return cached;
    }

    @Override
    public final ImmutableSetBase entrySet() {
    	EntrySetView cached = entrySetCache;
    	if (cached == null) {
    		ArrayImmutableMap map = (ArrayImmutableMap) this;
    		cached = new EntrySetView(map, map.keysAndValues, map.entryCount);
    		entrySetCache = cached;
    	}
    	return cached;
    }

    /**
     * Compares entry sets, so this map equals any Map of any implementation that holds the same
     * key-value pairs.
     */
    @Override
    public final boolean equals(Object object) {
    	if (this == object) return true;
    	if (object instanceof Map) {
    		Map<Object, Object> map = (Map<Object, Object>) object;
    		return entrySet().equals(map.entrySet());
    	}
    	return false;
    }

    @Override
    public final Set keySet() {
    	KeySetView cached = keySetCache;
    	if (cached == null) {
    		ArrayImmutableMap map = (ArrayImmutableMap) this;
    		AlternatingArrayList values = new AlternatingArrayList(map.keysAndValues, 0, map.entryCount);
    		cached = new KeySetView(map, values);
    		keySetCache = cached;
    	}
    	return cached;
    }

    /**
     * Reserves eight characters per entry, capped at 2^30, so three entries reserve 24. The output
     * looks like {a=1, b=2}, with a separator written before every entry except the first.
     */
    @Override
    public final String toString() {
    	ArrayImmutableMap snapshot = (ArrayImmutableMap) this;
    	int size = snapshot.entryCount;
    	Preconditions.checkNonNegative(size, "size");
    	StringBuilder sb = new StringBuilder((int) Math.min(size * 8L, 1073741824L));
    	sb.append('{');
    	boolean first = true;
    	for (Object item : entrySet()) {
    		Map.Entry entry = (Map.Entry) item;
    		if (!first) {
    			sb.append(", ");
    		}
    		first = false;
    		sb.append(entry.getKey());
    		sb.append('=');
    		sb.append(entry.getValue());
    	}
    	return sb.append('}').toString();
    }

    @Override
    @Deprecated
    public final void clear() {
    	throw new UnsupportedOperationException();
    }

    /**
     * Relies on get returning null for an absent key, so a key stored with a null value also
     * reports false.
     */
    @Override
    public final boolean containsKey(Object key) {
    	return get(key) != null;
    }

    @Override
    public final boolean containsValue(Object value) {
    	return values().contains(value);
    }

    @Override
    public abstract Object get(Object obj);

    /**
     * Like containsKey, treats a null value as absent and returns defaultValue.
     */
    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
    	Object value = get(key);
    	if (value == null) {
    		value = defaultValue;
    	}
    	return value;
    }

    /**
     * Computed from the entry set, the same view that equals compares.
     */
    @Override
    public final int hashCode() {
    	return SetUtils.hashCodeOf(entrySet());
    }

    @Override
    public final boolean isEmpty() {
    	ArrayImmutableMap map = (ArrayImmutableMap) this;
    	return map.entryCount == 0;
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
}
