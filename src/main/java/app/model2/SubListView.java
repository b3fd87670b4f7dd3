/*
 * Window of length elements onto a parent ImmutableCollectionBase, starting at offset, that shares
 * the parent's internal array rather than copying it. Each index is checked against length and
 * then shifted by offset before it reaches the parent.
 */
package app.model2;

import app.model2.b_2;

public final class SubListView extends ImmutableCollectionBase {
    public final transient int length;
    public final transient int offset;
    public final ImmutableCollectionBase parent;

    public SubListView(ImmutableCollectionBase parent, int offset, int length) {
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object get(int index) {
        b_2.a(index, this.length);
        return this.parent.get(index + this.offset);
    }

    @Override
    public final int internalArrayStart() {
        return this.parent.internalArrayStart() + this.offset;
    }

    @Override
    public final int internalArrayEnd() {
        // With parent start 0, offset 2 and length 3, the start is 2 and the end is 5.
        return this.parent.internalArrayStart() + this.offset + this.length;
    }

    @Override
    public final Object[] internalArray() {
        return this.parent.internalArray();
    }

    @Override
    public final ImmutableCollectionBase subList(int fromIndex, int toIndex) {
        b_2.b(fromIndex, toIndex, this.length);
        ImmutableCollectionBase parent2 = this.parent;
        int offset2 = this.offset;
        // Shifts the bounds into parent coordinates and asks the parent, so the result is not
        // built on top of this view; with offset 2, subList(1, 3) becomes parent.subList(3, 5).
        return parent2.subList(fromIndex + offset2, toIndex + offset2);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
