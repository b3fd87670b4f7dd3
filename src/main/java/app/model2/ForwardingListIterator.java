/*
 * Wraps a ListIterator through TransformingIterator2. Backward steps are passed through transform,
 * index queries go straight to the delegate, and set and add throw UnsupportedOperationException.
 */
package app.model2;

import java.util.ListIterator;

/**
 * List iterator that transforms the elements of a backing list iterator and does not support modification.
 */
public abstract class ForwardingListIterator extends TransformingIterator2 implements ListIterator {

    public ForwardingListIterator(final ListIterator delegate) {
        super(delegate);
    }

    @Override
    public final boolean hasPrevious() {
        // delegate is held as the superclass type, so these casts depend on the constructor having
        // received a ListIterator.
        return ((ListIterator) delegate).hasPrevious();
    }

    @Override
    public final Object previous() {
        return transform(((ListIterator) delegate).previous());
    }

    @Override
    public final int nextIndex() {
        return ((ListIterator) delegate).nextIndex();
    }

    @Override
    public final int previousIndex() {
        return ((ListIterator) delegate).previousIndex();
    }


    @Override
    public final void set(Object t) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(Object t) {
        throw new UnsupportedOperationException();
    }

}
