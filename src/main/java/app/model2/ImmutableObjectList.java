/*
 * Wraps an object array as an immutable list of its first size slots. The base-type hooks report
 * that array with offset 0 and length size, and EMPTY is a shared zero-length instance.
 */
package app.model2;

import java.util.Objects;

public final class ImmutableObjectList extends BillHistoryFragment {

    public static final ImmutableObjectList EMPTY = new ImmutableObjectList(new Object[0], 0);

    public final transient Object[] elements;
    public final transient int size;

    public ImmutableObjectList(Object[] elements, int size) {
        this.elements = elements;
        this.size = size;
    }

    @Override
    public final int copyInto(Object[] array) {
        // The target array must hold at least size slots from index 0; the return value is the
        // number of elements copied.
        System.arraycopy(this.elements, 0, array, 0, this.size);
        return this.size;
    }

    @Override
    public final int internalLength() {
        return this.size;
    }

    @Override
    public final int internalOffset() {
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

    @Override
    public final Object get(int index) {
        Preconditions.checkIndex(index, this.size);
        // The index is checked against size, not the array length. A null slot throws
        // NullPointerException instead of being returned.
        return Objects.requireNonNull(this.elements[index]);
    }
}
