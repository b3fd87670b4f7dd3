/*
 * Declares a final class with final overrides of Object's equals and hashCode.
 */
package app.core;

public final class EmptyMarkerM1 {
    @Override
    public final boolean equals(Object other) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
