/*
 * Iterates over no elements: hasNext is always false, next always throws NoSuchElementException
 * and remove always throws UnsupportedOperationException, whatever position it was built with.
 */
package app.messages;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class EmptyIterator implements Iterator {
    /**
     * Only picks a switch branch in next and remove, and every branch throws the same exception
     * type.
     */
    public final int position;

    public EmptyIterator(int position) {
        this.position = position;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return false;
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.position) {
            case 0:
                throw new NoSuchElementException();
            default:
                throw new NoSuchElementException();
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.position) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }
}
