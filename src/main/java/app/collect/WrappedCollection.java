/*
 * Presents the values stored under one key of an owner map as a live Collection. Every change
 * keeps the owner's totalSize count and its map entry in step. Reads first call refreshIfEmpty,
 * which may swap in a delegate the owner has since stored under the key. Writes adjust totalSize
 * by the actual size change, then register the key when the collection goes from empty to
 * non-empty, or unregister it when it empties. A wrapper with an ancestor routes all map
 * bookkeeping to the root and becomes invalid once the ancestor's delegate changes.
 */
package app.collect;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Objects;

public class WrappedCollection extends AbstractCollection<Object> {
    /**
     * The ancestor's delegate as captured at construction; refreshIfEmpty compares against it to
     * detect that the ancestor's delegate was replaced.
     */
    public final Collection ancestorDelegate;
    public final WrappedCollection ancestor;
    /**
     * Not final, because refreshIfEmpty may replace it with the collection currently stored under
     * key in owner.map.
     */
    public Collection delegate;
    public final Object key;
    /**
     * Shared owner whose map and totalSize are updated by every wrapper for the same key.
     */
    public final FragmentStopChargingBinding owner;

    @Override
    public final boolean add(Object o) {
        refreshIfEmpty();
        // wasEmpty is read before the add so the key is registered only on the first element. For
        // example, adding to an empty wrapper raises totalSize by 1 and puts the delegate in the
        // map.
        boolean wasEmpty = delegate.isEmpty();
        boolean changed = delegate.add(o);
        if (changed) {
            owner.totalSize++;
            if (wasEmpty) {
                addToMap();
            }
        }
        return changed;
    }

    @Override
    public final boolean addAll(Collection collection) {
        // Empty input returns early. Otherwise size() refreshes the delegate, and totalSize grows
        // by the real change. For example, going from 2 elements to 4 adds 2 even if 3 were
        // offered.
        if (collection.isEmpty()) {
            return false;
        }
        int oldSize = size();
        boolean changed = delegate.addAll(collection);
        if (changed) {
            int newSize = delegate.size();
            owner.totalSize = newSize - oldSize + owner.totalSize;
            if (oldSize == 0) {
                addToMap();
            }
        }
        return changed;
    }

    @Override
    public final void clear() {
        // size() refreshes first, so an empty collection returns without touching totalSize or the
        // map.
        int oldSize = size();
        if (oldSize == 0) {
            return;
        }
        delegate.clear();
        owner.totalSize -= oldSize;
        // Once the delegate is cleared, the key is dropped from the owner's map.
        removeIfEmpty();
    }

    @Override
    public final boolean contains(Object o) {
        refreshIfEmpty();
        return delegate.contains(o);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        refreshIfEmpty();
        return delegate.containsAll(collection);
    }

    // Registers this collection's delegate in the owner's map, via the root ancestor if there is one.
    final void addToMap() {
        if (ancestor != null) {
            ancestor.addToMap();
            return;
        }
        owner.map.put(key, delegate);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        refreshIfEmpty();
        // Compares the underlying collection, so a wrapper equals a plain collection with the same
        // contents.
        return delegate.equals(o);
    }

    /**
     * Drops the key from the owner's map once the root delegate is empty; a wrapper with an
     * ancestor defers the check to the root.
     */
    final void removeIfEmpty() {
        if (ancestor != null) {
            ancestor.removeIfEmpty();
            return;
        }
        if (delegate.isEmpty()) {
            owner.map.remove(key);
        }
    }

    @Override
    public final int hashCode() {
        refreshIfEmpty();
        return delegate.hashCode();
    }

    @Override
    public final Iterator<Object> iterator() {
        refreshIfEmpty();
        // The iterator is created after refreshing, so it starts on the current delegate.
        return new ToolbarBuilder(this);
    }

    @Override
    public final boolean remove(Object o) {
        refreshIfEmpty();
        boolean changed = delegate.remove(o);
        if (changed) {
            // A successful single removal lowers totalSize by one and may drop the key from the
            // map.
            owner.totalSize--;
            removeIfEmpty();
        }
        return changed;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        if (collection.isEmpty()) {
            return false;
        }
        int oldSize = size();
        boolean changed = delegate.removeAll(collection);
        if (changed) {
            int newSize = delegate.size();
            // newSize - oldSize is zero or negative here, so totalSize falls by the number
            // removed; for example, going from 5 to 3 subtracts 2.
            owner.totalSize = newSize - oldSize + owner.totalSize;
            removeIfEmpty();
        }
        return changed;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        // Unlike removeAll, an empty argument is not short-circuited, because retaining nothing
        // empties the delegate.
        Objects.requireNonNull(collection);
        int oldSize = size();
        boolean changed = delegate.retainAll(collection);
        if (changed) {
            int newSize = delegate.size();
            owner.totalSize = newSize - oldSize + owner.totalSize;
            removeIfEmpty();
        }
        return changed;
    }

    @Override
    public final int size() {
        refreshIfEmpty();
        return delegate.size();
    }

    @Override
    public final String toString() {
        refreshIfEmpty();
        return delegate.toString();
    }

    // Picks up a delegate stored in the owner's map after this one emptied; a replaced ancestor delegate is a concurrent change.
    final void refreshIfEmpty() {
        if (ancestor != null) {
            ancestor.refreshIfEmpty();
            // An ancestor whose delegate was swapped after this wrapper was built makes this view
            // stale, so the call throws ConcurrentModificationException.
            if (ancestor.delegate != ancestorDelegate) {
                throw new ConcurrentModificationException();
            }
        } else if (delegate.isEmpty()) {
            // Only a root wrapper with an empty delegate consults the owner's map; a null lookup
            // keeps the current delegate.
            Collection newDelegate = (Collection) owner.map.get(key);
            if (newDelegate != null) {
                delegate = newDelegate;
            }
        }
    }

    public WrappedCollection(FragmentStopChargingBinding fragmentStopChargingBinding, Object obj, Collection collection, WrappedCollection wrappedCollection) {
        this.owner = fragmentStopChargingBinding;
        this.key = obj;
        this.delegate = collection;
        this.ancestor = wrappedCollection;
        // Null for a root wrapper; otherwise the ancestor's delegate at this moment, used for the
        // later staleness checks.
        this.ancestorDelegate = wrappedCollection == null ? null : wrappedCollection.delegate;
    }
}
