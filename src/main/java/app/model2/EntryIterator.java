/*
 * Walks a KeyedMultimap one key at a time and yields a KeyValueEntry for each key. The entry's
 * value is the key's collection after the multimap's wrapCollection has processed it. The raw
 * collection last returned is remembered, so remove() can drop the key from the map, clear its
 * values and lower the multimap's modCount by their number.
 */
package app.model2;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import app.model2.b_2;

public final class EntryIterator implements Iterator {
    /**
     * Set by next() and reset to null by remove(); while it is null, remove() is not allowed.
     */
    public Collection currentCollection;
    public final KeyedMultimap owner;
    public final Iterator mapIterator;

    public EntryIterator(KeyedMultimap key) {
        this.owner = key;
        this.mapIterator = this.owner.keyMap.entrySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.mapIterator.hasNext();
    }

    @Override
    public final Object next() {
        Map.Entry entry = (Map.Entry) this.mapIterator.next();
        this.currentCollection = (Collection) entry.getValue();
        KeyedMultimap key = this.owner;
        Object object = entry.getKey();
        Collection collection = key.multimap.wrapCollection(object, (Collection) entry.getValue());
        return new KeyValueEntry(object, collection);
    }

    @Override
    public final void remove() {
        b_2.c(this.currentCollection != null, "no calls to next() since the last call to remove()");
        this.mapIterator.remove();
        KeyedMultimap key = this.owner;
        // The size must be read before clear(): 3 values lower modCount by 3, but after clearing
        // the size would be 0.
        int n = this.currentCollection.size();
        ListMultimapBase multimap = key.multimap;
        multimap.modCount -= n;
        this.currentCollection.clear();
        this.currentCollection = null;
    }
}
