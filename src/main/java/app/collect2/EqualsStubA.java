package app.collect2;

/**
 * Both methods throw when called, so instances cannot be compared or used as hash keys.
 */
public final class EqualsStubA {
    @Override
    public final boolean equals(Object other) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
