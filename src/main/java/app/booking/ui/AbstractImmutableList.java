/*
 * Implements the read-only side of java.util.List using only size() and get(int). equals,
 * hashCode, indexOf, lastIndexOf, contains and copyIntoArray walk positions through get. Iteration
 * goes through AttachmentFragment cursors, and one shared EMPTY_ITERATOR serves every empty list.
 * subList returns this for the full range, FragmentStopChargingBinding.EMPTY for an empty range,
 * and otherwise an AccountAdapter view given the start and length. The index-based add, addAll,
 * remove and set methods throw UnsupportedOperationException.
 */
package app.booking.ui;

import app.assertions.Assertions;
import java.util.Objects;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class AbstractImmutableList extends NextClickListener implements List, RandomAccess {
    /**
     * Shared cursor at position 0 over the empty list. listIterator returns it for any empty list
     * instead of allocating a new cursor.
     */
    public static final AttachmentFragment EMPTY_ITERATOR = new AttachmentFragment(FragmentStopChargingBinding.EMPTY, 0);

    public AbstractImmutableList() {
    }

    @Override // java.util.Collection, java.util.List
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
        int i = 0;
        // When the other list is RandomAccess, the two lists are compared by index in one pass.
        // For example, [a, b] against [a, c] stops at i = 1.
        if (list instanceof RandomAccess) {
            while (i < size) {
                if (!Objects.equals(get(i), list.get(i))) {
                    return false;
                }
                i++;
            }
            return true;
        }
        // For other lists, both are walked in step with iterators. After the size check they
        // normally end together, but the other iterator's hasNext is still checked on every step.
        DataOutputEncoder ownIterator = listIterator(0);
        Iterator it = list.iterator();
        while (true) {
            // The cast holds because listIterator returns an AttachmentFragment in both of its
            // branches.
            AttachmentFragment current = (AttachmentFragment) ownIterator;
            if (!current.hasNext()) {
                return !it.hasNext();
            }
            if (!it.hasNext() || !Objects.equals(current.next(), it.next())) {
                return false;
            }
        }
    }

    @Override // java.util.List
    public AbstractImmutableList subList(int i, int i2) {
        // The range is validated against size() before the length i2 - i is computed from it.
        Assertions.checkRange(i, i2, size());
        int i3 = i2 - i;
        // With size 5: subList(0, 5) has length 5 and returns this, subList(2, 2) has length 0 and
        // returns the shared empty list, and subList(1, 4) returns a view starting at 1 with
        // length 3.
        if (i3 == size()) {
            return this;
        }
        if (i3 == 0) {
            return FragmentStopChargingBinding.EMPTY;
        }
        return new AccountAdapter(this, i, i3);
    }

    @Override // java.util.List
    public final DataOutputEncoder listIterator(int i) {
        // The start position is checked against size() before any cursor is chosen.
        Assertions.checkPositionIndex(i, size());
        if (isEmpty()) {
            return EMPTY_ITERATOR;
        }
        return new AttachmentFragment(this, i);
    }

    @Override // java.util.List
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override // java.util.List
    @Deprecated
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    @Deprecated
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List, java.util.Collection
    public final boolean contains(Object obj) {
        // contains follows indexOf's null rule, so contains(null) is false.
        return indexOf(obj) >= 0;
    }

    @Override
    public int copyIntoArray(Object[] objArr) {
        int size = size();
        for (int i = 0; i < size; i++) {
            objArr[i] = get(i);
        }
        return size;
    }

    @Override // java.util.List, java.util.Collection
    public final int hashCode() {
        // Uses the List.hashCode formula: start at 1, then multiply by 31 and add each element's
        // hash. For a single element with hash 7 the result is 31 + 7 = 38.
        int size = size();
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            i = (i * 31) + get(i2).hashCode();
        }
        return i;
    }

    @Override // java.util.List
    public final int indexOf(Object obj) {
        // A null argument is never matched, so the result is -1 without scanning.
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

    @Override // java.lang.Iterable, java.util.List, java.util.Collection
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override // java.util.List
    public final int lastIndexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        // Scans from the end, so the first match found is the highest index.
        for (int size = size() - 1; size >= 0; size--) {
            if (obj.equals(get(size))) {
                return size;
            }
        }
        return -1;
    }

    @Override // java.util.List
    @Deprecated
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    @Deprecated
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException();
    }
}
