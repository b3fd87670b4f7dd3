/*
 * Final class with its own overrides of hashCode and equals.
 */
package app.collect2;

public final class OpaqueKeyB {
    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        throw null;
    }
}
