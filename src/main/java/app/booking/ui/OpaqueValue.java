package app.booking.ui;

/**
 * Any equals or hashCode call throws, so instances cannot be used as map keys.
 */
public final class OpaqueValue {
    @Override
    public final boolean equals(Object obj) {
        // Always throws a NullPointerException.
        throw null;
    }

    @Override
    public final int hashCode() {
        // Always throws a NullPointerException.
        throw null;
    }
}
