/*
 * Each call to equals or hashCode throws a NullPointerException.
 */
package app.core2;

public final class EmptyMarker {
    public final boolean equals(Object obj) {
        throw null;
    }

    public final int hashCode() {
        throw null;
    }
}
