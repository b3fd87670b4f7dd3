/*
 * Holds a one-entry map in a two-slot array, with the key at index 0 and the value at index 1, and
 * reports size 1.
 */
package app.codec;

import java.util.Objects;

public final class SingletonMap extends BottomSheetController {
    public final transient Object[] entries;

    public final Object get(Object obj) {
        Object[] objArr = this.entries;
        Object obj2 = null;
        // A null argument returns null at once. Otherwise a null stored key, or a null value under
        // a matching key, throws NullPointerException, and a key that does not match returns null.
        if (obj != null) {
            Object key = objArr[0];
            Objects.requireNonNull(key);
            if (key.equals(obj)) {
                Object obj3 = objArr[1];
                Objects.requireNonNull(obj3);
                obj2 = obj3;
            }
        }
        if (obj2 == null) {
            return null;
        }
        return obj2;
    }

    @Override
    public final int size() {
        return 1;
    }

    public SingletonMap(Object[] objArr) {
        this.entries = objArr;
    }
}
