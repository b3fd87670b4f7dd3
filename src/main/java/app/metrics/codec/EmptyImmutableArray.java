/*
 * List over the first length slots of an Object array, with EMPTY as the shared zero-length
 * instance. Reads check the index against length and reject null slots.
 */
package app.metrics.codec;

import java.util.Objects;
import sa.CharIndexOfKt;

public final class EmptyImmutableArray extends AccountAdapter {
    public static final EmptyImmutableArray EMPTY = new EmptyImmutableArray(new Object[0], 0);
    public final transient Object[] elements;
    public final transient int length;

    @Override
    public final Object get(int i) {
        // The bound is length, not elements.length, so slots past length are never returned.
        CharIndexOfKt.checkElementIndex(i, this.length);
        Object obj = this.elements[i];
        // An in-range null slot makes get throw NullPointerException rather than return null.
        Objects.requireNonNull(obj);
        return obj;
    }

    public EmptyImmutableArray(Object[] elements2, int length2) {
        this.elements = elements2;
        this.length = length2;
    }

    @Override
    public final int copyTo(Object[] objArr) {
        // arraycopy throws unless objArr has at least length slots; the return value is the count
        // copied.
        System.arraycopy(this.elements, 0, objArr, 0, this.length);
        return this.length;
    }

    @Override
    public final int length() {
        return this.length;
    }

    @Override
    public final int offset() {
        return 0;
    }

    @Override
    public final Object[] backingArray() {
        return this.elements;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
