/*
 * Final class without fields, overriding Object's equals and hashCode.
 */
package app.face.proto;

public final class NullEqualsSentinelTwo {

    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
