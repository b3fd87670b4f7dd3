/*
 * Gives a live view of a map's values. Queries and clear go straight to the map, and iteration
 * wraps the map's entry iterator. Each bulk or single removal first tries the inherited
 * iterator-based version; if that throws UnsupportedOperationException, it falls back to removing
 * entries by key.
 */
package app.codec;

import app.utils.AppUtils;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class MapValuesView extends AbstractCollection {
    public final Map map;

    public MapValuesView(Map map) {
        this.map = map;
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        // Delegates to containsValue, so the cost is whatever the map's value search costs.
        return this.map.containsValue(obj);
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override // java.util.AbstractCollection
    public final Iterator iterator() {
        Iterator it = this.map.entrySet().iterator();
        return new MapValueIterator(it);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean remove(Object obj) {
        try {
            return super.remove(obj);
        } catch (UnsupportedOperationException unused) {
            // The fallback removes only the first entry whose value matches and returns at once,
            // so the entry set is not iterated again after the map changes.
            for (Map.Entry entry : (Set<Map.Entry>) this.map.entrySet()) {
                if (AppUtils.objectsEqual(obj, entry.getValue())) {
                    this.map.remove(entry.getKey());
                    return true;
                }
            }
            return false;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean removeAll(Collection collection) {
        Objects.requireNonNull(collection);
        try {
            return super.removeAll(collection);
        } catch (UnsupportedOperationException unused) {
            // Matching keys are collected first and removed through the key set afterward, so the
            // entry set is never changed while it is being iterated.
            HashSet hashSet = new HashSet();
            for (Map.Entry entry : (Set<Map.Entry>) this.map.entrySet()) {
                if (collection.contains(entry.getValue())) {
                    hashSet.add(entry.getKey());
                }
            }
            return this.map.keySet().removeAll(hashSet);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean retainAll(Collection collection) {
        // A null collection is rejected before any work is done.
        Objects.requireNonNull(collection);
        try {
            return super.retainAll(collection);
        } catch (UnsupportedOperationException unused) {
            HashSet hashSet = new HashSet();
            for (Map.Entry entry : (Set<Map.Entry>) this.map.entrySet()) {
                if (collection.contains(entry.getValue())) {
                    hashSet.add(entry.getKey());
                }
            }
            // Keeps only keys whose value is in the collection: for {a=1, b=2}, retaining [1]
            // removes b and returns true.
            return this.map.keySet().retainAll(hashSet);
        }
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}
