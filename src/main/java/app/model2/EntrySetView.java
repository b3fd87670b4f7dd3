/*
 * Entry-set view over a KeyedMultimap. Iteration is handed to EntryIterator and membership to the
 * owner's keyMap entry set. Removal drops the entry's key from the multimap's map, clears the
 * removed collection and subtracts its size from modCount.
 */
package app.model2;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class EntrySetView extends AbstractMapViewSet {
    public final KeyedMultimap owner;

    public EntrySetView(KeyedMultimap key) {
        this.owner = key;
    }

    @Override
    public final Iterator iterator() {
        return new EntryIterator(this.owner);
    }

    @Override
    public final boolean contains(Object object) {
        Collection entries = this.owner.keyMap.entrySet();
        Objects.requireNonNull(entries);
        boolean z = false;
        // A lookup that throws ClassCastException or NullPointerException counts as not contained,
        // so an odd argument yields false instead of an exception.
        try {
            z = entries.contains(object);
        } catch (ClassCastException | NullPointerException ignored) {
        }
        return z;
    }

    @Override
    public final boolean remove(Object object) {
        Collection collection;
        if (!this.contains(object)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) object;
        Objects.requireNonNull(entry);
        ListMultimapBase key = this.owner.multimap;
        object = entry.getKey();
        Objects.requireNonNull(key.map);
        Object removed = null;
        try {
            removed = key.map.remove(object);
        } catch (ClassCastException | NullPointerException ignored) {
        }
        collection = (Collection) removed;
        if (collection != null) {
            // The size is taken before clear(), so a key with 2 values lowers modCount by 2.
            int n = collection.size();
            collection.clear();
            key.modCount -= n;
        }
        // Returns true whenever contains() passed, even if the map gave back no collection.
        return true;
    }
}
