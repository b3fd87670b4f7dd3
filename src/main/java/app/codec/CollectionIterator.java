/*
 * Iterates one NestedCollection and keeps its owning multimap in step. Before reading, hasNext and
 * next re-sync the owner and fail fast if the owner now holds a different collection from the one
 * being walked. The remove method also updates the multimap's size and may drop the key.
 */
package app.codec;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;

public class CollectionIterator implements Iterator {
    public final NestedCollection owner;
    public final Collection collection;
    public final Iterator iterator;

    public CollectionIterator(NestedCollection nestedCollection) {
        this.owner = nestedCollection;
        Collection collection = nestedCollection.collection;
        this.collection = collection;
        this.iterator = collection instanceof List ? ((List) collection).listIterator() : collection.iterator();
    }

    /**
     * The comparison is by identity, so the owner swapping in another collection object, as
     * refresh can do, throws ConcurrentModificationException.
     */
    final void checkForComodification() {
        this.owner.refresh();
        if (this.owner.collection != this.collection) {
            throw new ConcurrentModificationException();
        }
    }

    public final boolean hasNext() {
        checkForComodification();
        return this.iterator.hasNext();
    }

    public final Object next() {
        checkForComodification();
        return this.iterator.next();
    }

    public final void remove() {
        this.iterator.remove();
        // The size is decremented only after the underlying removal succeeds, because
        // iterator.remove throws first when it is called out of order.
        MapBasedMultimap.postDecrementSize(this.owner.owner);
        this.owner.removeIfEmpty();
    }

    public CollectionIterator(NestedCollection nestedCollection, Iterator it) {
        this.owner = nestedCollection;
        this.collection = nestedCollection.collection;
        this.iterator = it;
    }
}
