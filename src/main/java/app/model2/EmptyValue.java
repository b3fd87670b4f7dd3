/*
 * Declares a stateless final class whose only members override equals and hashCode.
 */
package app.model2;

public final class EmptyValue {
    @Override public final boolean equals(Object obj) { throw null; }
    @Override public final int hashCode() { throw null; }
}
