package app.model2;

/**
 * Using this as a hash key or comparing it fails, since both methods throw.
 */
public final class EmptyKey {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
