/*
 * Immutable, random-access List base whose lookups, comparisons and iteration are all built from
 * size() and get(i), which are not implemented here. The factories return the shared
 * LiveDataObserver.EMPTY for zero length and otherwise build a LiveDataObserver over the array.
 * Every iterator comes from listIterator(index), and an empty list always gets one shared empty
 * iterator. Mutators throw UnsupportedOperationException. Null is never treated as an element:
 * lookups for null return -1, and of() rejects null arguments.
 */
package app.collect;

import android.support.v4.media.SharedHelpers;
import java.util.Objects;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ReadOnlyList<E> extends ABNRule implements List<E>, RandomAccess {
    /**
     * Shared iterator at position 0 over the empty list; listIterator returns it for every empty
     * list.
     */
    public static final ImmutableListIterator3<Object> EMPTY_ITERATOR = new ImmutableListIterator3<>(LiveDataObserver.EMPTY, 0);

    public static <E> ReadOnlyList<E> fromArray(E[] elements, int length) {
        // A zero length yields the shared empty list regardless of the array's contents.
        if (length == 0) return (ReadOnlyList<E>) LiveDataObserver.EMPTY;
        return new LiveDataObserver<>(elements, length);
    }

    public static <E> ReadOnlyList<E> of(E first, E second) {
        E[] elements = (E[]) new Object[]{first, second};
        // Nulls are rejected before the list is built; for example, of(a, null) throws
        // NullPointerException with a message built from "at index " and the index 1.
        for (int i = 0; i < elements.length; i++) {
            if (elements[i] == null) {
                throw new NullPointerException(SharedHelpers.concat("at index ", i));
            }
        }
        return fromArray(elements, 2);
    }

    public final boolean contains(Object object) {
        return indexOf(object) >= 0;
    }

    @Override
    public int copyIntoArray(Object[] array, int offset) {
        int n = size();
        for (int i = 0; i < n; i++) array[offset + i] = get(i);
        return offset + n;
    }

    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof List)) return false;
        List<?> o = (List<?>) obj;
        int n = size();
        if (n != o.size()) return false;
        // RandomAccess lists are compared index by index. Other lists are compared by walking both
        // iterators, and the comparison fails if either runs out before the other.
        if (o instanceof RandomAccess) {
            for (int i = 0; i < n; i++) {
                if (!Objects.equals(get(i), o.get(i))) return false;
            }
            return true;
        } else {
            Iterator<E> iterator = listIterator(0);
            Iterator<?> otherIterator = o.iterator();
            while (iterator.hasNext()) {
                if (!otherIterator.hasNext() || !Objects.equals(iterator.next(), otherIterator.next())) return false;
            }
            return !otherIterator.hasNext();
        }
    }

    public final int hashCode() {
        int n = size();
        int h1 = 1;
        // Uses the same 31-based formula as List.hashCode, so equal lists hash alike; for example,
        // [1, 2] gives (1*31+1)*31+2 = 994.
        for (int i = 0; i < n; i++) h1 = h1 * 31 + get(i).hashCode();
        return h1;
    }

    public final int indexOf(Object object) {
        // Null is never an element, so a null lookup returns -1 without scanning.
        if (object == null) return -1;
        int n = size();
        for (int i = 0; i < n; i++) {
            if (object.equals(get(i))) return i;
        }
        return -1;
    }

    public final Iterator<E> iterator() {
        return listIterator(0);
    }

    public final int lastIndexOf(Object object) {
        if (object == null) return -1;
        for (int i = size() - 1; i >= 0; i--) {
            if (object.equals(get(i))) return i;
        }
        return -1;
    }

    public final ListIterator<E> listIterator() {
        return listIterator(0);
    }

    public final ReadOnlyListIterator<E> listIterator(int index) {
        int n = size();
        // The index may equal size, which places the cursor after the last element. Anything
        // outside 0..size throws IndexOutOfBoundsException.
        if (index < 0 || index > n) {
            throw new IndexOutOfBoundsException(Preconditions.positionIndexMessage(index, n, "index"));
        }
        if (isEmpty()) {
            return (ReadOnlyListIterator) EMPTY_ITERATOR;
        }
        return new ImmutableListIterator3(this, index);
    }

    @Override
    public final ReadOnlyListIterator<E> readOnlyIterator() {
        return listIterator(0);
    }

    /**
     * Each mutator is final and throws UnsupportedOperationException, so no subclass can make the
     * list writable through this interface.
     */
    @Deprecated
    public final void add(int index, E element) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public final boolean addAll(int index, Collection<? extends E> newElements) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public final E remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public final E set(int index, E element) {
        throw new UnsupportedOperationException();
    }

    public ReadOnlyList<E> subList(int fromIndex, int toIndex) {
        // Bounds are checked first. The full range returns this list itself and an empty range the
        // shared empty list. For example, subList(1, 4) on a list of size 5 yields a length-3
        // sublist starting at 1.
        Preconditions.checkPositionIndexes(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        if (length == size()) return this;
        if (length == 0) return (ReadOnlyList<E>) LiveDataObserver.EMPTY;
        return new ImmutableSubList<>(this, fromIndex, length);
    }
}
