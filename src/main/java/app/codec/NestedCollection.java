/*
 * Wraps the values stored under one key of a MapBasedMultimap so that edits through the wrapper
 * keep the multimap in step. Each successful change adjusts the multimap's running size by the
 * actual element delta. It also registers the key in the owner's map when the collection goes from
 * empty to non-empty, and removes the key when the collection empties. Nested wrappers forward map
 * updates to the root. Most public operations call refresh first, directly or through size(), to
 * re-bind or to fail fast.
 */
package app.codec;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Objects;

public class NestedCollection extends AbstractCollection {
    public final Object key;
    public final MapBasedMultimap owner;
    public Collection collection;
    public final NestedCollection parent;
    /**
     * Holds the parent's collection as seen at construction. refresh compares against it to detect
     * that the parent has re-bound.
     */
    public final Collection parentCollection;

    public final boolean add(Object obj) {
        refresh();
        // Emptiness is checked before the add, so that adding the first element can register the
        // key in the owner's map.
        boolean isEmpty = this.collection.isEmpty();
        boolean add = this.collection.add(obj);
        if (add) {
            MapBasedMultimap.postIncrementSize(this.owner);
            if (isEmpty) {
                notifyParent();
                return true;
            }
        }
        return add;
    }

    public final boolean addAll(Collection collection2) {
        if (collection2.isEmpty()) {
            return false;
        }
        // The call to size() also refreshes. The delta is measured rather than taken from the
        // argument, because duplicates may be rejected: for example, a set of 2 given three items,
        // one already present, grows to 4 and adds 2.
        int size = size();
        boolean addAll = this.collection.addAll(collection2);
        if (addAll) {
            MapBasedMultimap.addToSize(this.owner, this.collection.size() - size);
            if (size == 0) {
                notifyParent();
                return true;
            }
        }
        return addAll;
    }

    public final void clear() {
        int size = size();
        if (size != 0) {
            this.collection.clear();
            MapBasedMultimap.subtractFromSize(this.owner, size);
            removeIfEmpty();
        }
    }

    public final boolean contains(Object obj) {
        refresh();
        return this.collection.contains(obj);
    }

    public final boolean containsAll(Collection collection2) {
        refresh();
        return this.collection.containsAll(collection2);
    }

    /**
     * Only the root writes to the owner's map, where it maps the key to its current collection.
     */
    final void notifyParent() {
        NestedCollection parent = this.parent;
        if (parent != null) {
            parent.notifyParent();
        } else {
            this.owner.map.put(this.key, this.collection);
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        refresh();
        return this.collection.equals(obj);
    }

    /**
     * A child defers to its parent, and the root removes the key only when its own collection is
     * empty.
     */
    final void removeIfEmpty() {
        NestedCollection parent = this.parent;
        if (parent != null) {
            parent.removeIfEmpty();
        } else if (this.collection.isEmpty()) {
            this.owner.map.remove(this.key);
        }
    }

    public final int hashCode() {
        refresh();
        return this.collection.hashCode();
    }

    public final Iterator iterator() {
        refresh();
        return new CollectionIterator(this);
    }

    public final boolean remove(Object obj) {
        refresh();
        boolean remove = this.collection.remove(obj);
        if (remove) {
            MapBasedMultimap.postDecrementSize(this.owner);
            removeIfEmpty();
        }
        return remove;
    }

    public final boolean removeAll(Collection collection2) {
        if (collection2.isEmpty()) {
            return false;
        }
        int size = size();
        boolean removeAll = this.collection.removeAll(collection2);
        if (removeAll) {
            MapBasedMultimap.addToSize(this.owner, this.collection.size() - size);
            removeIfEmpty();
        }
        return removeAll;
    }

    public final boolean retainAll(Collection collection2) {
        // There is no empty-argument shortcut here, because retaining against an empty collection
        // removes every element.
        Objects.requireNonNull(collection2);
        int size = size();
        boolean retainAll = this.collection.retainAll(collection2);
        if (retainAll) {
            MapBasedMultimap.addToSize(this.owner, this.collection.size() - size);
            removeIfEmpty();
        }
        return retainAll;
    }

    public final int size() {
        refresh();
        return this.collection.size();
    }

    public final String toString() {
        refresh();
        return this.collection.toString();
    }

    final void refresh() {
        // A child first refreshes its parent and throws ConcurrentModificationException if the
        // parent now holds another collection. An empty root re-reads the map and adopts any
        // collection found for its key.
        NestedCollection parent = this.parent;
        if (parent != null) {
            parent.refresh();
            if (this.parent.collection != this.parentCollection) {
                throw new ConcurrentModificationException();
            }
        } else if (this.collection.isEmpty()) {
            Collection collection2 = (Collection) this.owner.map.get(this.key);
            if (collection2 != null) {
                this.collection = collection2;
            }
        }
    }

    public NestedCollection(MapBasedMultimap owner, Object key, Collection collection, NestedCollection parent) {
        this.owner = owner;
        this.key = key;
        this.collection = collection;
        this.parent = parent;
        this.parentCollection = parent == null ? null : parent.collection;
    }
}
