package app.proto;

/**
 * Declares a final class that overrides equals and hashCode, with no fields.
 */
public final class StubKeyA {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
