/*
 * Key-set view over a multimap's backing map, whose values are collections. containsAll, equals
 * and hashCode go straight to the backing map's own key set. Removals made through remove(key),
 * clear() or the iterator each clear the removed value collection and lower the multimap's
 * modCount by its size.
 */
package app.model2;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MultimapKeySet extends KeySetView {
    /**
     * The multimap whose modCount is lowered by removals made through this view.
     */
    public final ListMultimapBase multimap;

    @Override
    public final void clear() {
        // Removing key by key through the iterator makes each removal adjust modCount in the same
        // way as remove(key) does.
        Iterator iterator = iterator();
        while (iterator.hasNext()) {
            iterator.next();
            iterator.remove();
        }
    }

    @Override
    public final boolean remove(Object key) {
        Collection collection = (Collection) backingMap.remove(key);
        // A missing key, or one mapped to null, changes nothing and returns false.
        if (collection == null) {
            return false;
        }
        // Example: a key holding 2 values lowers modCount by 2 and returns true; a key holding an
        // empty collection is still removed from the map but returns false.
        int i = collection.size();
        collection.clear();
        multimap.modCount -= i;
        return i > 0;
    }

    public MultimapKeySet(ListMultimapBase multimap, Map map) {
        super(map);
        this.multimap = multimap;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return backingMap.keySet().containsAll(collection);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            // Equality is decided by the backing map's key set, so under the Set contract this
            // view equals any Set holding the same keys.
            return backingMap.keySet().equals(object);
        }
    }

    @Override
    public final int hashCode() {
        // Uses the same key set as equals, so equal sets get equal hash codes.
        return backingMap.keySet().hashCode();
    }

    @Override
    public final Iterator iterator() {
        // Iterates entries rather than keys so that the iterator's remove() can reach each key's
        // value collection.
        Iterator iterator = backingMap.entrySet().iterator();
        return new MultimapEntryIterator(this, iterator);
    }
}
