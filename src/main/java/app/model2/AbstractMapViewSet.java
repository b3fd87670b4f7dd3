/*
 * Abstract set view over an owner map, reached by casting this to EntrySetView, so each subclass
 * must be an EntrySetView or size, isEmpty, clear and the bulk methods throw ClassCastException.
 * removeAll and retainAll first try a general bulk path and, on UnsupportedOperationException,
 * fall back to per-element work on the owner.
 */
package app.model2;

import app.collect.AbstractCollectionBase;
import app.util3.AppUtils;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public abstract class AbstractMapViewSet extends AbstractCollectionBase {

    public AbstractMapViewSet()
    {
        super(5);
        return;
    }

    @Override
    public final void clear()
    {
        ((app.model2.EntrySetView) this).owner.clear();
        return;
    }

    @Override
    public abstract boolean contains(Object object);

    @Override
    public final boolean isEmpty()
    {
        return ((app.model2.EntrySetView) this).owner.isEmpty();
    }

    @Override
    public final boolean removeAll(Collection elements)
    {
        Objects.requireNonNull(elements);
        try {
            return AppUtils.removeAllFrom(this, elements);
        } catch (UnsupportedOperationException e) {
            // Fall back to removing the elements one at a time
            Iterator iterator = elements.iterator();
            // Each remove result is OR-ed in, so the answer is true if any element was removed and
            // false for an empty argument.
            boolean changed = false;
            while (iterator.hasNext()) {
                Object element = iterator.next();
                changed |= ((app.model2.EntrySetView) this).remove(element);
            }
            return changed;
        }
    }

    @Override
    public final boolean retainAll(Collection elements)
    {
        Objects.requireNonNull(elements);
        try {
            return super.retainAll(elements);
        } catch (UnsupportedOperationException e) {
            // Size the key set so it holds all elements without rehashing
            int capacity = elements.size();
            // Example: 6 elements give ceil(6 / 0.75) = 8, 2 elements take this branch and give 3,
            // and 2^30 or more give Integer.MAX_VALUE.
            if (capacity < 3) {
                app.model2.Preconditions2.checkNonNegative(capacity, "expectedSize");
                capacity += 1;
            } else {
                if (capacity >= 1073741824) {
                    capacity = Integer.MAX_VALUE;
                } else {
                    capacity = ((int) Math.ceil(((double) capacity) / 0.75));
                }
            }
            HashSet keys = new HashSet(capacity);
            Iterator iterator = elements.iterator();
            while (iterator.hasNext()) {
                Object element = iterator.next();
                // Only elements this view contains that are also Map.Entry objects contribute a
                // key; any other element adds nothing.
                if ((this.contains(element)) && ((element instanceof Map.Entry))) {
                    keys.add(((Map.Entry) element).getKey());
                }
            }
            // Retaining on the key set drops every owner entry whose key was not collected, and
            // reports whether the map changed.
            return ((app.model2.EntrySetView) this).owner.entries.keySet().retainAll(keys);
        }
    }

    @Override
    public final int size()
    {
        return ((app.model2.EntrySetView) this).owner.size();
    }
}
