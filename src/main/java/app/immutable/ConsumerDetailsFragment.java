/*
 * Value type that CancelClickListener casts its encode input to.
 */
package app.immutable;

public final class ConsumerDetailsFragment {

    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
