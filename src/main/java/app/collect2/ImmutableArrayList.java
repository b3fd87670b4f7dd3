package app.collect2;

import app.core.Preconditions;

/**
 * A fixed-size list backed by an array in which only the first size slots count as elements. EMPTY
 * is a shared instance with zero length.
 */
public final class ImmutableArrayList extends RawResponse {
    public static final ImmutableArrayList EMPTY = new ImmutableArrayList(new Object[0], 0);
    public final transient Object[] elements;
    public final transient int size;

    @Override
    public final Object get(int i) {
        // checkIndex keeps i within 0 to size-1, so slots past size are never returned, and a null
        // slot throws NullPointerException.
        Preconditions.checkIndex(i, this.size);
        Object obj = this.elements[i];
        obj.getClass();
        return obj;
    }

    public ImmutableArrayList(Object[] elements, int size) {
        this.elements = elements;
        this.size = size;
    }

    @Override
    public final int copyInto(Object[] target) {
        System.arraycopy(this.elements, 0, target, 0, this.size);
        return this.size;
    }

    @Override
    public final int length() {
        return this.size;
    }

    /**
     * Elements start at index 0 of internalArray, so offset and length describe the live range.
     */
    @Override
    public final int offset() {
        return 0;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int size() {
        return this.size;
    }
}
