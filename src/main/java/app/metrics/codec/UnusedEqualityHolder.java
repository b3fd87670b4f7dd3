/*
 * Overrides equals and hashCode with bodies that throw instead of returning.
 */
package app.metrics.codec;

public final class UnusedEqualityHolder {
    @Override
    public final boolean equals(Object v) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
