/*
 * Final class whose equals and hashCode each throw NullPointerException when called.
 */
package app.codec;

public final class NullEqualsStubTwo {
    @Override
    public final boolean equals(Object other) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
