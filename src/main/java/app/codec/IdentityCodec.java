/*
 * Declares equals and hashCode overrides on a final class without fields.
 */
package app.codec;

public final class IdentityCodec {
    public final boolean equals(Object obj) {
        throw null;
    }

    public final int hashCode() {
        throw null;
    }
}
