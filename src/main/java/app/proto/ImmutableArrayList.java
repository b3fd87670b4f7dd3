/*
 * Read-only list over the first length slots of an array. It hands that array out directly through
 * internalArray, with an offset of 0. EMPTY is the shared zero-length case.
 */
package app.proto;

import java.util.Objects;

public final class ImmutableArrayList extends BackingList {
    public static final ImmutableArrayList EMPTY = new ImmutableArrayList(new Object[0], 0);
    /**
     * Stored by reference, not copied, so later writes to this array show through get. Slots at
     * index length or beyond are never read.
     */
    public final transient Object[] elements;
    public final transient int length;

    @Override
    public final Object get(int index) {
        // Indexes at or past length are rejected even when the array is longer. A null slot then
        // throws NullPointerException.
        AdvanceBooking.checkIndex(index, this.length);
        Object e = this.elements[index];
        Objects.requireNonNull(e);
        return e;
    }

    public ImmutableArrayList(Object[] objArr, int i) {
        this.elements = objArr;
        this.length = i;
    }

    @Override
    public final int copyInto(Object[] objArr) {
        // objArr must hold at least length slots, or arraycopy throws. For example, with length 3
        // this copies slots 0 to 2 and returns 3.
        System.arraycopy(this.elements, 0, objArr, 0, this.length);
        return this.length;
    }

    @Override
    public final int internalLength() {
        return this.length;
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
        return this.length;
    }
}
