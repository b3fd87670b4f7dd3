/*
 * Presents a read-only list over an object array whose entries sit at every second slot, starting
 * at offset; size reports length, not the array size.
 */
package app.barcode.detect;

import app.util3.AppUtils;
import java.util.Objects;

public final class ArrayBackedList extends ModelRecord {
    public final transient Object[] elements;
    public final transient int length;
    public final transient int offset;

    @Override
    public final int size() {
        return this.length;
    }

    public ArrayBackedList(Object[] elements, int offset, int length) {
        this.elements = elements;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object get(int position) {
        // The position is checked against length first; for example, offset 1 and position 2 then
        // read slot 5.
        AppUtils.checkIndex(position, this.length);
        // Entries are stored in pairs, so the index is doubled.
        Object obj = this.elements[(position + position) + this.offset];
        // A null slot throws NullPointerException here instead of being returned.
        Objects.requireNonNull(obj);
        return obj;
    }
}
