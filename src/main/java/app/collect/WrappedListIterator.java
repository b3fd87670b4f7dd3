/*
 * Adds ListIterator operations to the wrapped iterator, working on a parent list wrapper's
 * delegate and calling validateIterator before each delegated call. add also keeps the owner's
 * totalSize in step and registers the parent in the map when it was empty before the insert. The
 * second constructor places the delegate iterator at index i through the delegate list's
 * listIterator(i).
 */
package app.collect;

import java.util.List;
import java.util.ListIterator;

public final class WrappedListIterator extends ToolbarBuilder implements ListIterator<Object> {
    public final BillPaymentFragment parent;

    public final void add(Object obj) {
        // Emptiness is read before validation and the insert. After the add, totalSize rises by
        // one, and the parent is registered only if it was empty before.
        boolean empty = this.parent.isEmpty();
        validateIterator();
        ((ListIterator) this.delegateIterator).add(obj);
        BillPaymentFragment billPaymentFragment = this.parent;
        billPaymentFragment.listOwner.totalSize = billPaymentFragment.listOwner.totalSize + 1;
        if (empty) {
            this.parent.addToMap();
        }
    }

    public final boolean hasPrevious() {
        validateIterator();
        return ((ListIterator) this.delegateIterator).hasPrevious();
    }

    public final int nextIndex() {
        validateIterator();
        return ((ListIterator) this.delegateIterator).nextIndex();
    }

    public final Object previous() {
        validateIterator();
        return ((ListIterator) this.delegateIterator).previous();
    }

    public final int previousIndex() {
        validateIterator();
        return ((ListIterator) this.delegateIterator).previousIndex();
    }

    public final void set(Object obj) {
        // set replaces an element without changing the count, so totalSize and the map stay as
        // they are.
        validateIterator();
        ((ListIterator) this.delegateIterator).set(obj);
    }

    public WrappedListIterator(BillPaymentFragment billPaymentFragment) {
        super(billPaymentFragment);
        this.parent = billPaymentFragment;
    }

    public WrappedListIterator(BillPaymentFragment billPaymentFragment, int i) {
        super(billPaymentFragment, ((List) billPaymentFragment.delegate).listIterator(i));
        this.parent = billPaymentFragment;
    }
}
