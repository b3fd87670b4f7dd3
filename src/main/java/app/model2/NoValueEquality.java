/*
 * Stateless final class whose equals and hashCode throw NullPointerException on every call.
 */
package app.model2;

public final class NoValueEquality {

    public NoValueEquality()
    {
        return;
    }

    @Override
    public final boolean equals(Object other) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
