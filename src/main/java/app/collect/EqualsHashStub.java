/*
 * Final class whose equals and hashCode are both overridden as final methods.
 */
package app.collect;

public final class EqualsHashStub {
    @Override
    public final boolean equals(Object o) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
