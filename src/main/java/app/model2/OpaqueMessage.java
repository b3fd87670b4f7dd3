/*
 * Final class with no fields that overrides only equals and hashCode.
 */
package app.model2;

public final class OpaqueMessage {

    @Override
    public final boolean equals(Object o) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
