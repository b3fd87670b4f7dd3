/*
 * equals and hashCode both throw NullPointerException, so instances cannot be compared or hashed.
 */
package app.codec;

public final class UnsupportedEqualityA {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
