/*
 * Adds ListIterator operations to the multimap value iterator for a WrappedList. Each step runs
 * checkForComodification and then forwards to the underlying list iterator. Insertions through add
 * also raise the multimap's element count and, if the list was empty, store it in the map.
 */
package app.metrics.codec;

import java.util.List;
import java.util.ListIterator;

public final class WrappedListIterator extends MultiMapValueIterator implements ListIterator {
    public final WrappedList parentList;

    public WrappedListIterator(WrappedList wrappedList) {
        super(wrappedList);
        this.parentList = wrappedList;
    }

    @Override
    public final void add(Object value) {
        // Emptiness is checked before inserting, because afterwards the list can no longer look
        // empty.
        boolean wasEmpty = parentList.isEmpty();
        checkForComodification();
        ((ListIterator) delegateIterator).add(value);
        CollectionOwner.incrementSize(parentList.multimap);
        if (wasEmpty) {
            parentList.putIntoMap();
        }
    }

    @Override
    public final boolean hasPrevious() {
        checkForComodification();
        return ((ListIterator) delegateIterator).hasPrevious();
    }

    @Override
    public final int nextIndex() {
        checkForComodification();
        return ((ListIterator) delegateIterator).nextIndex();
    }

    @Override
    public final Object previous() {
        checkForComodification();
        return ((ListIterator) delegateIterator).previous();
    }

    @Override
    public final int previousIndex() {
        checkForComodification();
        return ((ListIterator) delegateIterator).previousIndex();
    }

    @Override
    public final void set(Object value) {
        checkForComodification();
        ((ListIterator) delegateIterator).set(value);
    }

    /**
     * Positions the underlying iterator at index, which must lie between 0 and the delegate list's
     * size.
     */
    public WrappedListIterator(WrappedList wrappedList, int index) {
        super(wrappedList, ((List) wrappedList.delegate).listIterator(index));
        this.parentList = wrappedList;
    }
}
