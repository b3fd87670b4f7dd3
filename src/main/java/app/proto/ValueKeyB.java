/*
 * Both equals and hashCode throw NullPointerException on every call, so hashing fails.
 */
package app.proto;

public final class ValueKeyB {

    @Override
    public final boolean equals(Object o) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
