/*
 * Presents a multimap owner's entries as a collection. Membership is checked against the owner's
 * map entry set, removal drops the whole value collection for the entry's key from the owner's
 * multimap, and iteration is handed to MapEntryIterator.
 */
package app.codec;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapEntrySetView extends MapViewCollection {
    public final MultimapBase owner;

    public MapEntrySetView(MultimapBase multimapBase) {
        this.owner = multimapBase;
    }

    @Override
    public final boolean contains(Object obj) {
        // ClassCastException or NullPointerException during lookup counts as not found.
        Collection collection = this.owner.map.entrySet();
        Objects.requireNonNull(collection);
        boolean contained = false;
        try {
            contained = collection.contains(obj);
        } catch (ClassCastException | NullPointerException e) {
            // An entry that cannot be looked up counts as absent.
        }
        return contained;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean remove(Object obj) {
        // Only entries that contains accepts get past here, so obj is known to be a Map.Entry
        // before the cast below.
        if (!contains(obj)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Objects.requireNonNull(entry);
        MapBasedMultimap multimap = this.owner.multimap;
        Object key = entry.getKey();
        Map map = multimap.map;
        Objects.requireNonNull(map);
        Object removed = null;
        try {
            removed = map.remove(key);
        } catch (ClassCastException | NullPointerException e) {
            // A key that cannot be looked up removes nothing.
        }
        // The size is read before clearing, so the total drops by the true count: a key with 3
        // values and a total of 10 leaves 7.
        Collection collection = (Collection) removed;
        if (collection != null) {
            int size = collection.size();
            collection.clear();
            multimap.totalSize -= size;
        }
        return true;
    }

    @Override // java.util.AbstractCollection
    public final Iterator iterator() {
        return new MapEntryIterator(this.owner);
    }
}
