/*
 * Bidirectional list iterator over a LoggingOptions list. It keeps a cursor between elements,
 * ranging from 0 to a size captured at construction. next reads at the cursor and then advances,
 * while previous steps back and then reads.
 */
package app.transport;

import java.util.NoSuchElementException;

public final class IndexedListIterator extends ServiceItemListener {

    public final int size;
    public int position;
    public final LoggingOptions list;

    public IndexedListIterator(LoggingOptions loggingOptions, int i) {
        super();
        int size = loggingOptions.size();
        // A start index equal to size is allowed and leaves the cursor at the end, where only
        // previous can return an element.
        if (i < 0 || i > size) {
            throw new IndexOutOfBoundsException(Messages.positionIndexMessage(i, size, "index"));
        }
        // The size is captured once, so hasNext does not see later changes to the list's size.
        this.size = size;
        this.position = i;
        this.list = loggingOptions;
    }

    @Override
    public final boolean hasNext() {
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

    @Override
    public final Object next() {
        if (hasNext()) {
            LoggingOptions loggingOptions = this.list;
            int i = this.position;
            this.position = i + 1;
            return loggingOptions.get(i);
        }
        throw new NoSuchElementException();
    }

    /**
     * For example, starting at 1, next returns element 1 and moves the cursor to 2, and previous
     * then returns element 1 again.
     */
    @Override
    public final Object previous() {
        if (hasPrevious()) {
            LoggingOptions loggingOptions = this.list;
            int i = this.position - 1;
            this.position = i;
            return loggingOptions.get(i);
        }
        throw new NoSuchElementException();
    }
}
