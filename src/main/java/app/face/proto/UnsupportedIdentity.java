/*
 * Overrides equals and hashCode so that each ends by throwing instead of returning a value.
 */
package app.face.proto;

public final class UnsupportedIdentity {
    @Override // java.lang.Object
    public boolean equals(Object obj) {
        throw null;
    }

    @Override // java.lang.Object
    public int hashCode() {
        throw null;
    }
}
