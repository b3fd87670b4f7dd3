/*
 * Walks the backing map's entries of a multimap owner and hands out each key paired with its value
 * collection wrapped by the multimap. Removal goes through the backing iterator and keeps the
 * multimap's total value count in step. next() records the raw collection so a later remove() can
 * clear it and subtract its size.
 */
package app.collect2;

import app.common.ConfigInfo;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class EntryIterator implements Iterator {
    public final MultimapOwner owner;
    public final Iterator entryIterator;
    public Collection currentValues;
    public EntryIterator(MultimapOwner owner) {
        this.owner = owner;
        this.entryIterator = owner.value.entrySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.entryIterator.hasNext();
    }

    @Override
    public final Object next() {
        Map.Entry entry = (Map.Entry)this.entryIterator.next();
        // Kept so remove() knows which collection to clear and how many values to subtract.
        this.currentValues = (Collection)entry.getValue();
        MultimapOwner owner = this.owner;
        Object key = entry.getKey();
        Collection value = owner.multimap.wrapCollection(key, (Collection)entry.getValue());
        return new BillPaymentFragment(key, value);
    }


    @Override
    public final void remove() {
        // remove() is allowed once per next(); resetting currentValues to null after removal makes
        // a second call fail this check.
        ConfigInfo.checkState(this.currentValues != null, "no calls to next() since the last call to remove()");
        this.entryIterator.remove();
        // The size is read before clearing, e.g. a key with 3 values lowers the total by 3;
        // clearing first would subtract 0.
        Multimap.decreaseTotalSize(this.owner.multimap, this.currentValues.size());
        this.currentValues.clear();
        this.currentValues = null;
    }
}
