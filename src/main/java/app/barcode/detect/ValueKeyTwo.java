/*
 * Declares a final class that overrides equals and hashCode.
 */
package app.barcode.detect;

public final class ValueKeyTwo {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
