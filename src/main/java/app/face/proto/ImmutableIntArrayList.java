/*
 * A growable list backed by an Object array, where elementCount marks how many leading slots are
 * in use and the array may be longer. Every mutator first calls ensureMutable, then updates the
 * array and bumps modCount. EMPTY is a shared zero-length instance with mutable set to false.
 * mutableCopyWithCapacity produces an independent copy backed by a new array.
 */
package app.face.proto;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ImmutableIntArrayList extends ProtoListBase implements RandomAccess {
    public static final ImmutableIntArrayList EMPTY;
    public Object[] elements;
    public int elementCount;

    static {
        ImmutableIntArrayList emptyList = new ImmutableIntArrayList(new Object[0], 0);
        EMPTY = emptyList;
        // Clearing mutable means the ensureMutable check in each mutator sees the shared EMPTY as
        // frozen.
        emptyList.mutable = false;
    }

    @Override
    public final void add(int index, Object element) {
        ensureMutable();
        // Inserting at an index equal to size is allowed and appends; only negative or larger
        // indexes reach the throw.
        if (index >= 0) {
            int size = this.elementCount;

            if (index <= size) {
                Object[] elements = this.elements;
                // With spare capacity the tail shifts right by one in place. Otherwise a larger
                // array receives the head and the tail, already split around the gap.
                if (size < elements.length) {
                    System.arraycopy(elements, index, elements, index + 1, size - index);
                } else {
                    Object[] tmp = new Object[android.support.v4.media.MiscUtils.c(size, 3, 2, 1)];
                    System.arraycopy(elements, 0, tmp, 0, index);
                    System.arraycopy(this.elements, index, tmp, index + 1, this.elementCount - index);
                    this.elements = tmp;
                }
                this.elements[index] = element;
                this.elementCount++;
                modCount++;
                return;
            }
        }
        throw new IndexOutOfBoundsException(indexOutOfBoundsMessage(index));
    }

    @Override
    public final ProtoList mutableCopyWithCapacity(int capacity) {
        // A capacity below elementCount would drop elements, so it is rejected; Arrays.copyOf pads
        // any extra slots with null.
        if (capacity >= this.elementCount) {
            Object[] newElements = Arrays.copyOf(this.elements, capacity);
            return new ImmutableIntArrayList(newElements, this.elementCount);
        }
        throw new IllegalArgumentException();
    }

    /**
     * Stores the given array itself rather than a copy, and treats its first elementCount slots as
     * the list contents.
     */
    public ImmutableIntArrayList(Object[] elements, int elementCount) {
        this.elements = elements;
        this.elementCount = elementCount;
    }

    public final String indexOutOfBoundsMessage(int indexOffset) {
        return android.support.v4.media.SharedHelpers.concatSized(35, "Index:", indexOffset, ", Size:", this.elementCount);
    }

    public final void checkIndex(int indexOffset) {
        if (indexOffset < 0 || indexOffset >= this.elementCount) {
            throw new IndexOutOfBoundsException(indexOutOfBoundsMessage(indexOffset));
        }
    }

    @Override
    public final Object get(int indexOffset) {
        checkIndex(indexOffset);
        return this.elements[indexOffset];
    }

    @Override
    public final Object remove(int indexOffset) {
        ensureMutable();
        checkIndex(indexOffset);
        Object object = this.elements[indexOffset];
        int size = this.elementCount;
        // Removing the last element needs no shift; only the count drops.
        if (indexOffset < size - 1) {
            System.arraycopy(this.elements, indexOffset + 1, this.elements, indexOffset, size - indexOffset - 1);
        }
        this.elementCount--;
        modCount++;
        return object;
    }

    @Override
    public final Object set(int indexOffset, Object object) {
        ensureMutable();
        checkIndex(indexOffset);
        Object previous = this.elements[indexOffset];
        this.elements[indexOffset] = object;
        modCount++;
        return previous;
    }

    @Override
    public final boolean add(Object object) {
        ensureMutable();
        int size = this.elementCount;
        Object[] array = this.elements;
        if (size == array.length) {
            // Growth example: a full array of length 4 becomes length 4*3/2+1 = 7, and a
            // zero-length array becomes length 1.
            this.elements = Arrays.copyOf(array, size * 3 / 2 + 1);
        }
        Object[] target = this.elements;
        int position = this.elementCount;
        this.elementCount = position + 1;
        target[position] = object;
        modCount++;
        return true;
    }

    @Override
    public final int size() {
        return this.elementCount;
    }
}
