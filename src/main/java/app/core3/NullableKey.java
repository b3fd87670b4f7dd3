/*
 * Declares a final class that overrides equals and hashCode and has no fields.
 */
package app.core3;

public final class NullableKey {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
