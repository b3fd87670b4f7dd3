/*
 * A value type whose equals and hashCode both throw NullPointerException when called.
 */
package app.metrics.codec;

public final class ThrowingValue {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
