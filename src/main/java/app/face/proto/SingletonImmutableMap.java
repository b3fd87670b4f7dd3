/*
 * An immutable map holding exactly one entry, with the key at entries[0] and the value at
 * entries[1].
 */
package app.face.proto;

import java.util.Objects;

public final class SingletonImmutableMap extends ImmutableMapBase {
    public final transient Object[] entries;

    @Override
    public final int size() {
        return 1;
    }

    public SingletonImmutableMap(Object[] entries) {
        this.entries = entries;
    }

    @Override
    public final Object get(Object object) {
        Object object3;
        // A null or unequal key returns null, and a null stored key or value makes requireNonNull
        // throw. Example: entries {"a", 5} gives get("a") = 5 and get("b") = null.
        if (object != null) {
            Object object2 = this.entries[0];
            Objects.requireNonNull(object2);
            if (object2.equals(object)) {
                object3 = this.entries[1];
                Objects.requireNonNull(object3);
                object = object3;
            } else {
                object = null;
            }
        } else {
            object = null;
        }
        if (object == null) {
            return null;
        }
        return object;
    }
}
