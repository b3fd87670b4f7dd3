/*
 * Read-only random-access list base whose reads go through size() and get(i), while every mutator
 * throws UnsupportedOperationException. Factories return a shared empty list for zero elements or
 * wrap an array with an element count. Sublists become offset-and-length views. Iteration uses
 * AccountAdapter cursors, with one shared empty cursor. Equality and hashing follow the
 * java.util.List rules element by element.
 */
package app.immutable;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import app.barcode.detect.ArgChecks;
import app.profile.ProfileUtils;

public abstract class ImmutableList extends BackingList implements List, RandomAccess {

    /**
     * Cursor over the empty list at position 0, handed out for every empty list instead of a new
     * one.
     */
    public static final AccountAdapter EMPTY;

    static {
        EMPTY = new AccountAdapter(OftenPaidClickListener.EMPTY, 0);
    }

    /**
     * Only the first i slots of the array count; i of 0 yields the shared empty list whatever the
     * array holds.
     */
    public static ImmutableList asImmutableList(Object[] objArr, int i) {
        return i == 0 ? OftenPaidClickListener.EMPTY : new OftenPaidClickListener(objArr, i);
    }

    public static ImmutableList of(Object obj) {
        Object[] internal = new Object[]{obj};
        int i = 0;
        // Runs exactly once, for index 0, and rejects a null element with NullPointerException.
        while (i <= 0) {
            if (internal[i] == null) {
                String concat = ProfileUtils.buildWithCapacity(20, "at index ", i);
                throw new NullPointerException(concat);
            }
            i++;
        }
        return asImmutableList(internal, 1);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        List list = (List) obj;
        int size = size();
        if (size != list.size()) {
            return false;
        }
        // Lists without RandomAccess are walked with two iterators in step. The result is true
        // only if both run out together and every pair matched.
        if (!(list instanceof RandomAccess)) {
            Iterator it = this.listIterator(0);
            Iterator it2 = list.iterator();
            AccountAdapter accountAdapter;
            do {
                // The cast holds because listIterator(0) always returns an AccountAdapter, either
                // EMPTY or a new one.
                accountAdapter = (AccountAdapter) it;
                if (!accountAdapter.hasNext()) {
                    if (it2.hasNext()) {
                        return false;
                    }
                    return true;
                }
            } while (it2.hasNext() && ArgChecks.equal(accountAdapter.next(), it2.next()));
            return false;
        }
        for (int i = 0; i < size; i++) {
            if (!ArgChecks.equal(get(i), list.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override 
    public ImmutableList subList(int fromIndex, int toIndex) {
        int size = size();
        androidx.activity.l_2.G(fromIndex, toIndex, size);
        int i3 = toIndex - fromIndex;
        // Example: on a list of 5, subList(0, 5) returns this, subList(2, 2) returns the shared
        // empty list, and subList(1, 4) returns a view starting at 1 with length 3.
        if (i3 == size()) {
            return this;
        }
        if (i3 == 0) {
            return OftenPaidClickListener.EMPTY;
        }
        return new BillRequestSettings(this, fromIndex, i3);
    }

    @Override 
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override 
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    @Deprecated
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override 
    public final boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    @Override
    public final PaymentAdapterCallback listIterator(int i) {
        int size = size();
        // i may equal size(), which places the cursor after the last element; any value outside 0
        // to size() throws.
        if (i < 0 || i > size) {
            throw new IndexOutOfBoundsException(androidx.activity.l_2.K(i, size, "index"));
        } else if (isEmpty()) {
            return EMPTY;
        } else {
            return new AccountAdapter(this, i);
        }
    }

    /**
     * The array must have room for size() entries; returns how many were written.
     */
    @Override 
    public int copyInto(Object[] objArr) {
        int size = size();
        for (int i = 0; i < size; i++) {
            objArr[i] = get(i);
        }
        return size;
    }

    @Override 
    public final int hashCode() {
        int size = size();
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            // Uses the same formula as List.hashCode and calls each element's hashCode directly.
            // Example: elements 7 then 2 give (31*1+7)*31+2 = 1180.
            i = (i * 31) + get(i2).hashCode();
        }
        return i;
    }

    @Override 
    public final int indexOf(Object obj) {
        // A null argument returns -1 without scanning.
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override 
    public final int lastIndexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        // Scans from the end, so the highest matching index is found first.
        for (int size = size() - 1; size >= 0; size--) {
            if (obj.equals(get(size))) {
                return size;
            }
        }
        return -1;
    }

    @Override
    @Deprecated
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException();
    }
}
