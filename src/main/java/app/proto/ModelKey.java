/*
 * Declares ModelKey, a final class overriding only equals and hashCode.
 */
package app.proto;

public final class ModelKey {
    @Override
    public final boolean equals(Object o) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
