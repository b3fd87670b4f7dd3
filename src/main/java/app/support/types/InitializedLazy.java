/*
 * Wraps a value fixed at construction behind Lazy; toString prints it, or "null" when the value is
 * null.
 */
package app.support.types;

import java.io.Serializable;

public final class InitializedLazy<T> implements Lazy<T>, Serializable {

    public final T value;

    public InitializedLazy(T value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
