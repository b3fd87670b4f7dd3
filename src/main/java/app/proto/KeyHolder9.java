/*
 * Final class with no fields that ActionHandler4c casts its incoming values to.
 */
package app.proto;

public final class KeyHolder9 {
    @Override
    public final boolean equals(Object o) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
