/*
 * Abstract ListIterator base whose add, remove and set are final and always throw
 * UnsupportedOperationException, so subclasses implement only navigation and index methods.
 */
package app.model2;

import java.util.Iterator;
import java.util.ListIterator;

/** Base class for list iterators that do not support modification. */
public abstract class UnmodifiableListIteratorBase implements ListIterator, Iterator {

    @Deprecated
    @Override
    public final void add(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public final void set(Object e) {
        throw new UnsupportedOperationException();
    }

}
