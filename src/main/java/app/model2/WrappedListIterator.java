/*
 * ListIterator over a WrappedList that runs checkForComodification before each step and delegates
 * to the inherited iterator; add also updates the list's root modCount and key bookkeeping.
 */
package app.model2;

public final class WrappedListIterator extends app.model2.CollectionIterator implements java.util.ListIterator {

    /**
     * The iterated WrappedList, kept with its concrete type so add can reach root and
     * addKeyIfEmpty.
     */
    public final app.model2.WrappedList owner2;

    public WrappedListIterator(app.model2.WrappedList list)
    {
        super(list);
        this.owner2 = list;
    }

    @Override
    public final void add(Object object) {
        // Emptiness is taken before the comodification check and the insert, so an add into an
        // empty list triggers addKeyIfEmpty.
        boolean isEmpty = this.owner2.isEmpty();
        checkForComodification();
        ((java.util.ListIterator)this.iterator).add(object);
        app.model2.WrappedList list = this.owner2;
        list.root.modCount++;
        if (isEmpty) {
            list.addKeyIfEmpty();
        }
        return;
    }

    @Override
    public final boolean hasPrevious() {
        this.checkForComodification();
        return ((java.util.ListIterator)this.iterator).hasPrevious();
    }

    @Override
    public final int nextIndex() {
        this.checkForComodification();
        return ((java.util.ListIterator)this.iterator).nextIndex();
    }

    @Override
    public final Object previous() {
        this.checkForComodification();
        return ((java.util.ListIterator)this.iterator).previous();
    }

    @Override
    public final int previousIndex() {
        this.checkForComodification();
        return ((java.util.ListIterator)this.iterator).previousIndex();
    }

    @Override
    public final void set(Object object) {
        // Replacing keeps the size, so modCount stays unchanged.
        this.checkForComodification();
        ((java.util.ListIterator)this.iterator).set(object);
        return;
    }

    public WrappedListIterator(app.model2.WrappedList list, int index)
    {
        // Starts at index by asking the delegate list for its own list iterator there; an index
        // out of range throws from that call.
        super(list, ((java.util.List) list.collection).listIterator(index));
        this.owner2 = list;
        return;
    }
}
