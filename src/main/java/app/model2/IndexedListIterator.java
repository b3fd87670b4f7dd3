/*
 * Bidirectional list iterator over an ImmutableCollectionBase that starts at an index chosen by
 * the caller. The cursor sits between elements: next() reads at position and then advances, while
 * previous() steps back and then reads. The size is fixed when the iterator is constructed.
 */
package app.model2;

import java.util.NoSuchElementException;

import app.model2.b_2;

public final class IndexedListIterator extends UnmodifiableListIteratorBase {
    public final int size;
    public final ImmutableCollectionBase list;
    public int position;

    public IndexedListIterator(ImmutableCollectionBase immutableCollectionBase, int n) {
        int listSize = immutableCollectionBase.size();
        // n may equal the size, which places the cursor after the last element; with size 3 and n
        // 3, hasNext() is false and previous() returns index 2.
        if (n < 0 || n > listSize) {
            throw new IndexOutOfBoundsException(b_2.d(n, listSize, "index"));
        }
        this.size = listSize;
        this.position = n;
        this.list = immutableCollectionBase;
    }

    @Override
    public final Object next() {
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        }
        int n = this.position++;
        return this.list.get(n);
    }

    @Override
    public final Object previous() {
        if (!this.hasPrevious()) {
            throw new NoSuchElementException();
        }
        int n = --this.position;
        return this.list.get(n);
    }

    @Override
    public final boolean hasNext() {
        // Compares against the size captured at construction, not a fresh call to size().
        return this.position < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.position > 0;
    }

    @Override
    public final int nextIndex() {
        return this.position;
    }

    @Override
    public final int previousIndex() {
        return this.position - 1;
    }
}
