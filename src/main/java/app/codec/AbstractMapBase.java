/*
 * Gives a map subclass entry-set and values views that are built on first request and then reused,
 * so repeated calls return the same view object.
 */
package app.codec;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Set;

public abstract class AbstractMapBase extends AbstractMap {
    /**
     * Transient, so these caches are left out of serialized form; a null field just makes the view
     * get rebuilt on the next request.
     */
    public transient MapEntrySetView entrySetCache;
    public transient MapValuesView valuesCache;

    @Override // java.util.AbstractMap, java.util.Map
    public final Set entrySet() {
        MapEntrySetView entrySetView = this.entrySetCache;
        if (entrySetView == null) {
            // The cast means every subclass must be a MultimapBase, or its first entrySet call
            // throws ClassCastException.
            MultimapBase multimapBase = (MultimapBase) this;
            return this.entrySetCache = new MapEntrySetView(multimapBase);
        }
        return entrySetView;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Collection values() {
        MapValuesView collection = this.valuesCache;
        if (collection != null) {
            return collection;
        }
        MapValuesView mapValuesView = new MapValuesView(this);
        this.valuesCache = mapValuesView;
        return mapValuesView;
    }
}
