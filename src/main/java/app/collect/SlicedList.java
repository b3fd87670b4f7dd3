/*
 * Read-only list over a shared array that reports length as its size. get checks the index against
 * length and throws NullPointerException on a null element.
 */
package app.collect;

import java.util.Objects;

public final class SlicedList extends ReadOnlyList {
    public final transient int length;
    public final transient Object[] elements;

    @Override
    public final Object get(int i) {
        Preconditions.checkElementIndex(i, this.length);
        Object[] elements = this.elements;
        int offset = this.offset;
        Object element = elements[i + i + offset];
        // A null slot raises NullPointerException instead of being returned.
        Objects.requireNonNull(element);
        return element;
    }

    public final transient int offset;

    /**
     * The array is kept by reference, not copied.
     */
    public SlicedList(Object[] elements, int offset, int length) {
        this.elements = elements;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
