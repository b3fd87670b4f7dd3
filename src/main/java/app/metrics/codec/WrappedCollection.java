/*
 * Presents the values stored under one key of a multimap as a live Collection, keeping the owner's
 * map and element count in step with it. Each method first calls refreshDelegate. Mutators then
 * adjust the owner's count by the change in size. They also store the delegate in owner.map when
 * it goes from empty to non-empty, and drop the key when it empties. A view with a parent forwards
 * both map steps up to the root view, which alone touches the map.
 */
package app.metrics.codec;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Objects;

public class WrappedCollection extends AbstractCollection {
    public final Object key;
    /**
     * Not final, because an empty root view swaps in the collection currently stored in owner.map.
     */
    public Collection delegate;
    public final WrappedCollection parent;
    /**
     * Holds the parent's delegate as it was at construction; a later mismatch means the parent has
     * switched collections.
     */
    public final Collection parentDelegate;
    public final CollectionOwner owner;

    public WrappedCollection(
            CollectionOwner ancestor,
            Object key,
            Collection delegate,
            WrappedCollection parent
    ) {
        this.owner = ancestor;
        this.key = key;
        this.delegate = delegate;
        this.parent = parent;
        this.parentDelegate = parent == null ? null : parent.delegate;
    }

    /**
     * Refreshes the ancestors first, then throws ConcurrentModificationException if the parent now
     * holds a different delegate. Only an empty root consults owner.map, adopting a collection
     * that another view stored under the key. A null lookup keeps the current empty delegate.
     */
    final void refreshDelegate() {
        if (parent != null) {
            parent.refreshDelegate();
            if (parent.delegate != parentDelegate) {
                throw new ConcurrentModificationException();
            }
        } else if (delegate.isEmpty()) {

            Collection newDelegate = (Collection) owner.map.get(key);
            if (newDelegate != null) {
                delegate = newDelegate;
            }
        }
    }

    /**
     * Only the root removes the key, and only when its own delegate is empty.
     */
    final void removeIfEmpty() {
        if (parent != null) {
            parent.removeIfEmpty();
        } else if (delegate.isEmpty()) {
            owner.map.remove(key);
        }
    }

    @Override
    public final int size() {
        refreshDelegate();
        return delegate.size();
    }

    @Override
    public final boolean equals(Object object) {
        // The identity check runs before refreshing, so comparing a view with itself never touches
        // the map or throws.
        if (object == this) {
            return true;
        }
        refreshDelegate();
        return delegate.equals(object);
    }

    @Override
    public final int hashCode() {
        refreshDelegate();
        return delegate.hashCode();
    }

    @Override
    public final String toString() {
        refreshDelegate();
        return delegate.toString();
    }

    @Override
    public final Iterator iterator() {
        refreshDelegate();
        return new MultiMapValueIterator(this);
    }

    @Override
    public final boolean add(Object value) {
        refreshDelegate();
        // Read before adding, because going from 0 to 1 element must store the delegate in
        // owner.map. A rejected add, such as a duplicate in a Set, changes no count.
        boolean wasEmpty = delegate.isEmpty();
        boolean changed = delegate.add(value);
        if (changed) {
            CollectionOwner.incrementSize(owner);
            if (wasEmpty) {
                putIntoMap();
                return true;
            }
        }
        return changed;
    }

    /**
     * Ensures that this {@code WrappedCollection}'s delegate has been added to the map. {@link
     * #refreshDelegate} must be called before this method is called.
     */
    final void putIntoMap() {
        if (parent != null) {
            parent.putIntoMap();
        } else {
            owner.map.put(key, delegate);
        }
    }

    @Override
    public final boolean contains(Object o) {
        refreshDelegate();
        return delegate.contains(o);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        refreshDelegate();
        return delegate.containsAll(collection);
    }

    @Override
    public final boolean remove(Object value) {
        refreshDelegate();
        boolean changed = delegate.remove(value);
        if (changed) {
            CollectionOwner.decrementSize(owner);
            removeIfEmpty();
        }
        return changed;
    }

    @Override
    public final boolean addAll(Collection collection) {
        if (collection.isEmpty()) {
            return false;
        }
        int oldSize = size(); // calls refreshDelegate
        boolean changed = delegate.addAll(collection);
        if (changed) {
            int newSize = delegate.size();
            // The count grows by the real change in size, not by collection.size(). For example,
            // adding [a, a, b] to an empty Set delegate adds 2.
            CollectionOwner.addToSize(owner, newSize - oldSize);
            if (oldSize == 0) {
                putIntoMap();
                return true;
            }
        }
        return changed;
    }

    @Override
    public final boolean removeAll(Collection c) {
        if (c.isEmpty()) {
            return false;
        }
        int oldSize = size(); // calls refreshDelegate
        boolean changed = delegate.removeAll(c);
        if (changed) {
            int newSize = delegate.size();
            // Here the difference is negative: shrinking from 5 to 3 adds -2.
            CollectionOwner.addToSize(owner, newSize - oldSize);
            removeIfEmpty();
        }
        return changed;
    }

    @Override
    public final boolean retainAll(Collection c) {
        // There is no empty-input shortcut here, so retaining an empty collection clears the
        // delegate and then drops the key.
        Objects.requireNonNull(c);
        int oldSize = size(); // calls refreshDelegate
        boolean changed = delegate.retainAll(c);
        if (changed) {
            int newSize = delegate.size();
            CollectionOwner.addToSize(owner, newSize - oldSize);
            removeIfEmpty();
        }
        return changed;
    }

    @Override
    public final void clear() {
        int oldSize = size(); // calls refreshDelegate
        if (oldSize == 0) {
            return;
        }
        delegate.clear();
        CollectionOwner.subtractFromSize(owner, oldSize);
        removeIfEmpty();
    }
}
