/*
 * Walks a multimap's backing submap and returns, for each key, an entry that pairs the key with
 * the owner's wrapper around its value collection. next keeps the raw collection so that remove
 * can drop the submap entry, take its size off the owner's total and empty it. remove must follow
 * a next call, and it cannot be called twice in a row.
 */
package app.core2;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import support.CharIndexOfKt;

public final class MultimapEntryIterator implements Iterator {
    /**
     * Raw collection from the last next call; null before the first call and after each remove.
     */
    public Collection currentValues;
    public final MultimapHolder multimap;
    public final Iterator delegate;

    @Override // java.util.Iterator
    public final Object next() {
        Map.Entry entry = (Map.Entry) delegate.next();
        this.currentValues = (Collection) entry.getValue();
        MultimapHolder multimap = this.multimap;
        Object key = entry.getKey();
        // Returns the owner's wrapped collection, not the raw one kept for remove.
        return new BillingFragment(key, multimap.owner.wrapCollection(key, (Collection) entry.getValue()));
    }

    @Override // java.util.Iterator
    public final void remove() {
        boolean hasCurrent;
        if (this.currentValues != null) {
            hasCurrent = true;
        } else {
            hasCurrent = false;
        }
        CharIndexOfKt.checkState(hasCurrent, "no calls to next() since the last call to remove()");
        delegate.remove();
        // The size is read before clear; for a key holding 3 values, the owner's count drops by 3.
        MultimapSizes.decreaseSize(multimap.owner, this.currentValues.size());
        this.currentValues.clear();
        // Cleared so that a second remove without a next call fails the state check.
        this.currentValues = null;
    }

    public MultimapEntryIterator(MultimapHolder multimap) {
        this.multimap = multimap;
        delegate = multimap.submap.entrySet().iterator();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return delegate.hasNext();
    }
}
