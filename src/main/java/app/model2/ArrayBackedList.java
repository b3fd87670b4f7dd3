/*
 * Presents the elements array of a BillPaymentFragment as a list, reading each index straight from
 * that array on demand.
 */
package app.model2;

import java.util.Objects;

import app.collect2.AbstractList;

public final class ArrayBackedList extends AbstractList {

    public final BillPaymentFragment source;

    public ArrayBackedList(BillPaymentFragment source) {
        super(source);
        this.source = source;
    }
    @Override
    public final Object get(int index) {
        // A null array throws NullPointerException, and an index outside the array throws
        // ArrayIndexOutOfBoundsException.
        return Objects.requireNonNull(this.source.elements)[index];
    }
}
