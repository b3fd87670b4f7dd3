/*
 * Read-only list over part of an Object array kept as passed: size reports the stored length, and
 * get(i) reads slot offset + 2i and throws NullPointerException if that slot is null.
 */
package app.collect2;

import java.util.Objects;

public final class ArrayImmutableList extends RawResponse {
    public final transient Object[] elements;
    public final transient int offset;
    public final transient int length;

    public ArrayImmutableList(Object[] elements, int offset, int length) {
        this.elements = elements;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final int size() {
        return length;
    }

    @Override
    public final Object get(int i) {
        ae.ya_2.c(i, length);
        // Elements sit at every second slot of the backing array.
        int i2 = (i + i) + offset;
        Object obj = elements[i2];
        Objects.requireNonNull(obj);
        return obj;
    }
}
