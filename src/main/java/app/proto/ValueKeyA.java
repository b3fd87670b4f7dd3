/*
 * equals and hashCode always throw NullPointerException, so instances fail in hashed collections.
 */
package app.proto;

public final class ValueKeyA {

    @Override
    public final boolean equals(Object o) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
