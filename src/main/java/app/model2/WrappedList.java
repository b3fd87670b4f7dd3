/*
 * List view over the values stored under one key of a ListMultimapBase: each operation runs
 * checkForComodification, acts on the inherited delegate list, keeps root.modCount in step with
 * size changes, and calls addKeyIfEmpty or removeKeyIfEmpty around empty transitions. Sublists and
 * iterators are wrapped the same way, so changes through them reach the same root.
 */
package app.model2;

import java.util.Objects;

public class WrappedList extends app.model2.WrappedCollection implements java.util.List {

    /**
     * The multimap passed to the constructor; mutators here and in WrappedListIterator change its
     * modCount directly.
     */
    public final app.model2.ListMultimapBase root;

    @Override
    public final void add(int index, Object object) {
        this.checkForComodification();
        // Emptiness is read before the insert, since only a list that was empty needs
        // addKeyIfEmpty afterwards.
        boolean wasEmpty = this.collection.isEmpty();
        ((java.util.List) this.collection).add(index, object);
        this.root.modCount++;
        if (wasEmpty) {
            this.addKeyIfEmpty();
        }
        return;
    }

    @Override
    public final boolean addAll(int index, java.util.Collection elementsToInsert)
    {
        // Empty input returns false at once, skipping both the delegate call and the key
        // bookkeeping.
        if (elementsToInsert.isEmpty()) {
            return false;
        }
        int oldSize = this.size();
        boolean changed = ((java.util.List) this.collection).addAll(index, elementsToInsert);
        if (changed) {
            int newSize = this.collection.size();
            // modCount grows by the number of elements added: a size of 2 before and 5 after adds
            // 3.
            this.root.modCount = (this.root.modCount + (newSize - oldSize));
            if (oldSize == 0) {
                this.addKeyIfEmpty();
            }
        }
        return changed;
    }

    @Override
    public final Object get(int index)
    {
        this.checkForComodification();
        return ((java.util.List) this.collection).get(index);
    }

    @Override
    public final int indexOf(Object object)
    {
        this.checkForComodification();
        return ((java.util.List) this.collection).indexOf(object);
    }

    @Override
    public final int lastIndexOf(Object object)
    {
        this.checkForComodification();
        return ((java.util.List) this.collection).lastIndexOf(object);
    }

    @Override
    public final java.util.ListIterator listIterator()
    {
        this.checkForComodification();
        app.model2.WrappedListIterator iterator = new app.model2.WrappedListIterator(this);
        return iterator;
    }

    @Override
    public final Object remove(int index)
    {
        this.checkForComodification();
        Object result = ((java.util.List) this.collection).remove(index);
        // Each removal lowers root.modCount by one, and removeKeyIfEmpty runs after every removal
        // whatever size remains.
        root.modCount--;
        removeKeyIfEmpty();
        return result;
    }

    @Override
    public final Object set(int index, Object object)
    {
        this.checkForComodification();
        // Replacing an element keeps the size, so modCount and the key bookkeeping are left alone.
        return ((java.util.List) this.collection).set(index, object);
    }

    @Override
    public final java.util.List subList(int fromIndex, int toIndex)
    {
        this.checkForComodification();
        app.model2.ListMultimapBase multimap = this.root;
        Object key = this.key;
        java.util.List subList = ((java.util.List) this.collection).subList(fromIndex, toIndex);
        app.model2.WrappedCollection ancestor = this.owner;
        // Sublists point at the topmost wrapper: this list's owner when it has one, otherwise this
        // list.
        if (ancestor == null) {
            ancestor = this;
        }
        Objects.requireNonNull(multimap);
        // RandomAccess sublists are wrapped as a ListView, any other as a WrappedList, both on the
        // same root and key.
        return subList instanceof java.util.RandomAccess
                ? new app.model2.ListView(multimap, key, subList, ancestor)
                : new app.model2.WrappedList(multimap, key, subList, ancestor);
    }

    @Override
    public final java.util.ListIterator listIterator(int index)
    {
        this.checkForComodification();
        app.model2.WrappedListIterator iterator = new app.model2.WrappedListIterator(this, index);
        return iterator;
    }

    public WrappedList(app.model2.ListMultimapBase multimap, Object key, java.util.List delegate, app.model2.WrappedCollection ancestor)
    {
        super(multimap, key, delegate, ancestor);
        this.root = multimap;
        return;
    }
}
