/*
 * Walks the entries of a multimap's backing map but yields only their keys, which lets
 * MultimapKeySet offer a key iterator. next() records the current entry. remove() drops that entry
 * through the underlying iterator, empties its value collection and lowers the owning multimap's
 * modCount by the number of values dropped.
 */
package app.model2;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import app.core2.Preconditions;

public final class MultimapEntryIterator implements Iterator {
    /**
     * Set by next() and reset to null by remove(); null means remove() is not allowed yet.
     */
    public Map.Entry currentEntry;
    public final MultimapKeySet owner;
    public final Iterator delegate;

    /**
     * Once the delegate is exhausted, its next() throws NoSuchElementException per the Iterator
     * contract, and currentEntry keeps its old value.
     */
    @Override
    public final Object next() {
        currentEntry = (Map.Entry)delegate.next();
        return currentEntry.getKey();
    }

    @Override
    public final void remove() {
        // Calling remove() twice in a row, or before any next(), fails this check because
        // currentEntry is then null.
        Preconditions.checkArgumentMessage(this.currentEntry != null, "no calls to next() since the last call to remove()");
        // The value collection is held here so that it can still be counted and cleared after its
        // entry has left the map.
        Collection collection = (Collection)this.currentEntry.getValue();
        this.delegate.remove();
        // The size is read before clear(); in the other order it would be 0 and modCount would not
        // drop. Example: an entry holding 3 values lowers modCount by 3.
        this.owner.multimap.modCount -= collection.size();
        // Clearing also empties the collection for any code still holding a reference to it.
        collection.clear();
        this.currentEntry = null;
    }

    public MultimapEntryIterator(MultimapKeySet owner, Iterator iterator) {
        this.owner = owner;
        this.delegate = iterator;
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }
}
