/*
 * Base for list iterators that only read: subclasses supply next, previous and the index methods,
 * while remove, set and add are final and always throw UnsupportedOperationException.
 */
package app.proto;

import java.util.Iterator;
import java.util.ListIterator;

/**
 * A base class for ListIterator implementation that does not support mutations.
 */
public abstract class AbstractReadOnlyIterator<T> implements ListIterator<T>, Iterator<T> {
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public final void set(T arg0) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public final void add(T arg0) {
        throw new UnsupportedOperationException();
    }
}
