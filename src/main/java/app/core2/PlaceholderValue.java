/*
 * Final class whose only members override equals and hashCode.
 */
package app.core2;

public final class PlaceholderValue {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
