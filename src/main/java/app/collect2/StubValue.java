/*
 * Declares equals and hashCode, each throwing NullPointerException when called.
 */
package app.collect2;

public final class StubValue {

    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
