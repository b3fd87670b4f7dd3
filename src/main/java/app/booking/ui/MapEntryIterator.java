/*
 * Iterates the keys of a multimap's backing map entries; remove drops the whole entry and lowers
 * the owner's value count to match.
 */
package app.booking.ui;

import app.util.Assertions;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator implements Iterator {

    public final Iterator entryIterator;
    public Map.Entry currentEntry;
    public final MapContainer multimap;

    public MapEntryIterator(MapContainer multimap, Iterator dataIterator) {
        this.multimap = multimap;
        this.entryIterator = dataIterator;
    }

    @Override
    public final boolean hasNext() {
        return entryIterator.hasNext();
    }

    @Override
    public final Object next() {
        // Kept so that remove can reach this key's value collection.
        currentEntry = (Map.Entry) entryIterator.next();
        return currentEntry.getKey();
    }

    @Override
    public final void remove() {
        Assertions.checkState(currentEntry != null, "no calls to next() since the last call to remove()");
        Collection value = (Collection) currentEntry.getValue();
        entryIterator.remove();
        // Size is read before clear; for example, a key holding 3 values in a multimap of 10
        // leaves 7, while clearing first would subtract 0.
        MapBackedMultimap.decreaseSize(multimap.owner, value.size());
        value.clear();
        // Reset so that a second remove without next fails the state check.
        currentEntry = null;
    }
}
