/*
 * A final class whose only members override equals and hashCode.
 */
package app.collect;

public final class ValueTagE {

    @Override
    public final boolean equals(Object o) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
