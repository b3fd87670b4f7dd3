/*
 * Final class that declares nothing except overrides of equals and hashCode.
 */
package app.proto;

public final class ValueKeyD1 {
    @Override
    public final boolean equals(Object o) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
