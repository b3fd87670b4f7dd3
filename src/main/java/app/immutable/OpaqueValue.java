/*
 * equals and hashCode each execute throw null, so every call raises NullPointerException.
 */
package app.immutable;

public final class OpaqueValue {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
