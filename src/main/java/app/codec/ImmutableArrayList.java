/*
 * Exposes length elements of a backing array as a list. The constructor stores the given array
 * itself, without copying it.
 */
package app.codec;

import java.util.Objects;

public final class ImmutableArrayList extends BaseFragment {
    public final transient Object[] array;
    public final transient int length;
    public final transient int offset;

    public final Object get(int i) {
        androidx.biometric.b0_2.d(i, this.length);
        // The slot read is offset plus twice the index; for example, offset 1 and i = 2 read slot
        // 5. A null slot throws NullPointerException.
        Object obj = this.array[(i + i) + this.offset];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int size() {
        return this.length;
    }

    public ImmutableArrayList(Object[] objArr, int i, int i2) {
        this.array = objArr;
        this.offset = i;
        this.length = i2;
    }
}
