/*
 * Final key class; OpaqueKeyCEncoder casts its input to this type.
 */
package app.collect2;

public final class OpaqueKeyC {
    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        throw null;
    }
}
