/*
 * One-entry immutable map whose key sits at index 0 and value at index 1 of the array passed in;
 * size always reports 1.
 */
package app.collect2;

import java.util.Objects;

public final class SingletonMap extends ImmutableMapBase {

    public final transient Object[] keysAndValues;

    public SingletonMap(Object[] keysAndValues) {
        this.keysAndValues = keysAndValues;
    }

    @Override
    public final Object get(Object key) {
        Object value;

        Object[] keysAndValues = this.keysAndValues;

        // With {"a", 7}, get("a") returns 7 while get("b") and get(null) return null; a null key
        // in the array throws NullPointerException for any non-null lookup.
        if (key == null) {
            value = null;
        } else {
            Object key1 = keysAndValues[0];
            Objects.requireNonNull(key1);
            if (key1.equals(key)) {
                value = keysAndValues[1];
                Objects.requireNonNull(value);
            } else {
                value = null;
            }
        }

        return (value == null) ? null : value;
    }

    @Override
    public final int size() {
        return 1;
    }
}
