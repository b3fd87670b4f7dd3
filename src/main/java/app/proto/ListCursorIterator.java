/*
 * Iterates a BackingList in both directions with a cursor that sits between elements. The size is
 * read once, so hasNext ignores later growth or shrinkage of the list.
 */
package app.proto;

import java.util.NoSuchElementException;

public final class ListCursorIterator extends BaseListIterator {
    public int cursor;
    public final int size;
    public final BackingList list;

    public ListCursorIterator(BackingList list, int index) {
        int size = list.size();
        AdvanceBooking.checkPositionIndex(index, size);
        this.size = size;
        this.cursor = index;
        this.list = list;
    }

    @Override
    public final Object next() {
        if (!hasNext()) throw new NoSuchElementException();
        // Returns the element at the old cursor, so cursor 0 with size 3 yields get(0) and leaves
        // the cursor at 1.
        int i = cursor++;
        return list.get(i);
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) throw new NoSuchElementException();
        // From cursor 1 this moves to 0 and returns get(0), the same element next() just gave.
        int i = --cursor;
        return list.get(i);
    }

    @Override
    public final boolean hasNext() {
        return cursor < size;
    }

    @Override
    public final boolean hasPrevious() {
        return cursor > 0;
    }

    @Override
    public final int nextIndex() {
        return cursor;
    }

    @Override
    public final int previousIndex() {
        return cursor - 1;
    }
}
