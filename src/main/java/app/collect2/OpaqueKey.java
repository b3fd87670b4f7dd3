/*
 * Final class that replaces Object's identity-based hashCode and equals.
 */
package app.collect2;

public final class OpaqueKey {
    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        throw null;
    }
}
