/*
 * Iterates a WrappedCollection's delegate and rejects further use once the owner has switched to a
 * different delegate. Each hasNext and next first lets the owner refresh itself. It then throws
 * ConcurrentModificationException if the owner's delegate is no longer the same object captured at
 * construction. Removal goes through the backing iterator, then updates the owning multimap's
 * element count and calls the owner's removeIfEmpty.
 */
package app.model2;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;

public class CollectionIterator implements Iterator {
    public final Iterator iterator;
    public final Collection collection;
    public final WrappedCollection owner;

    public CollectionIterator(WrappedCollection wrappedCollection) {
        this.owner = wrappedCollection;
        this.collection = wrappedCollection.delegate;
        // Lists get a listIterator and other collections a plain iterator.
        this.iterator = collection instanceof List ? ((List) collection).listIterator() : collection.iterator();
    }

    public CollectionIterator(WrappedCollection wrappedCollection, Iterator backingIterator) {
        this.owner = wrappedCollection;
        this.collection = wrappedCollection.delegate;
        this.iterator = backingIterator;
    }

    final void checkForComodification() {
        this.owner.refreshIfEmpty();
        // This is an identity check, not equals, so a replacement delegate with equal contents
        // still counts as a modification.
        if (this.owner.delegate != this.collection) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final boolean hasNext() {
        checkForComodification();
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        checkForComodification();
        return this.iterator.next();
    }

    @Override
    public final void remove() {
        this.iterator.remove();
        WrappedCollection owner = this.owner;
        // Keeps the multimap-wide total in step with the one element just removed.
        owner.multimap.totalSize--;
        owner.removeIfEmpty();
    }
}
