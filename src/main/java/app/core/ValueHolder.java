/*
 * Final class that overrides the equals and hashCode of Object and declares nothing else.
 */
package app.core;

public final class ValueHolder {
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        throw null;
    }
}
