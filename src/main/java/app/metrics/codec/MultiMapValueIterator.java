/*
 * Iterates one key's collection inside a multimap and fails fast when the owner's delegate
 * collection is swapped out. hasNext and next first refresh the owner and compare its delegate
 * with the collection captured at construction. remove updates the owner's total count and lets
 * the owner drop an entry left empty.
 */
package app.metrics.codec;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;

public class MultiMapValueIterator implements Iterator {
    public final Collection collection;
    public final MultiMapOwner owner;
    public final Iterator iterator;

    public MultiMapValueIterator(MultiMapOwner multiMapOwner) {
        this.owner = multiMapOwner;
        Collection collection2 = multiMapOwner.delegate;
        this.collection = collection2;
        this.iterator = collection2 instanceof List ? ((List) collection2).listIterator() : collection2.iterator();
    }

    final void checkForComodification() {
        this.owner.refreshDelegate();
        // Identity is compared, so an equal but different collection still throws
        // ConcurrentModificationException.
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
        // remove does no comodification check, and the count drops only after the underlying
        // removal returns.
        this.iterator.remove();
        CollectionOwner.decrementSize(this.owner.owner);
        this.owner.removeIfEmpty();
    }

    public MultiMapValueIterator(MultiMapOwner multiMapOwner, Iterator iterator2) {
        this.owner = multiMapOwner;
        Collection collection2 = multiMapOwner.delegate;
        this.collection = collection2;
        this.iterator = iterator2;
    }
}
