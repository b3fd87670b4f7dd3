/*
 * An immutable list of length elements, read from an array held by reference, not copied, starting
 * at offset.
 */
package app.immutable;

import java.util.Objects;

public final class InterleavedList extends ImmutableList {

    public final transient Object[] elements;
    public final transient int offset;
    public final transient int length;

    public InterleavedList(Object[] objArr, int i, int i2) {
        this.elements = objArr;
        this.offset = i;
        this.length = i2;
    }

    @Override
    public final int size() {
        return this.length;
    }

    // Elements are read from every second slot, starting at offset.
    @Override
    public final Object get(int index) {
        androidx.activity.l_2.y(index, this.length);
        // The slot is 2 * index + offset; with offset 1, index 2 reads slot 5. A null in that slot
        // throws NullPointerException instead of being returned.
        return Objects.requireNonNull(this.elements[(index + index) + this.offset]);
    }
}
