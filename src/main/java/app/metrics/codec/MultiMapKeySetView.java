/*
 * Key set view of a multimap whose map holds one collection per key; removals keep the owner's
 * value count in step. clear removes keys one at a time through the iterator. containsAll, equals
 * and hashCode defer to map.keySet().
 */
package app.metrics.codec;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MultiMapKeySetView extends AbstractMultiMap {
    public final CollectionOwner owner;

    @Override
    public final void clear() {
        Iterator it = iterator();
        while (true) {
            ModelKey modelKey = (ModelKey) it;
            if (!modelKey.hasNext()) {
                return;
            }
            modelKey.next();
            modelKey.remove();
        }
    }

    @Override
    public final boolean remove(Object obj) {
        Collection collection = (Collection) this.map.remove(obj);
        if (collection == null) {
            return false;
        }
        // Size is read before clear so the owner drops by the number removed. A key with 3 values
        // lowers it by 3 and returns true, while a key with an empty collection is removed yet
        // returns false.
        int size = collection.size();
        collection.clear();
        CollectionOwner.decreaseSize(this.owner, size);
        return size > 0;
    }

    public MultiMapKeySetView(CollectionOwner multimap, Map map) {
        super(map);
        this.owner = multimap;
    }

    @Override
    public final boolean containsAll(Collection<?> collection) {
        return this.map.keySet().containsAll(collection);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return this.map.keySet().equals(obj);
    }

    @Override
    public final int hashCode() {
        return this.map.keySet().hashCode();
    }

    @Override
    public final Iterator iterator() {
        final Iterator it = this.map.entrySet().iterator();
        return new ModelKey(this, it);
    }
}
