/*
 * Both equals and hashCode throw a NullPointerException on every call.
 */
package app.model6;

public final class ThrowingKey {
    public final boolean equals(Object obj) {
        throw null;
    }

    public final int hashCode() {
        throw null;
    }
}
