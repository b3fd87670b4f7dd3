/*
 * Final key class with no fields that overrides equals and hashCode.
 */
package app.barcode.detect;

public final class OptionsKeyD {


    @Override
    public final boolean equals(Object obj) {
        throw null;
    }


    @Override
    public final int hashCode() {
        throw null;
    }
}
