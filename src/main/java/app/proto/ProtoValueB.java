/*
 * Both equals and hashCode throw NullPointerException, so comparing or hashing instances fails.
 */
package app.proto;

public final class ProtoValueB {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
