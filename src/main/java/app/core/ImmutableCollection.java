/*
 * Base for read-only collections: each mutator it overrides throws UnsupportedOperationException,
 * and subclasses supply contains and copyInto. toArray fills either the caller's array or a newly
 * allocated one through copyInto. When a subclass exposes a backing array with start and end
 * indexes, toArray copies that slice directly instead.
 */
package app.core;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;

public abstract class ImmutableCollection extends AbstractCollection implements Serializable {
    /**
     * Shared zero-length array that the no-argument toArray passes as a type and size template.
     */
    public static final Object[] EMPTY_ARRAY;

    static {
        EMPTY_ARRAY = new Object[0];
    }

    @Override
    public final Object[] toArray() {
        // For an empty collection this returns EMPTY_ARRAY itself, because a length 0 array is
        // neither too small nor too large; otherwise a new Object[] of exactly size() elements is
        // produced.
        return this.toArray(ImmutableCollection.EMPTY_ARRAY);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        Objects.requireNonNull(array);
        int size = this.size();
        int length = array.length;
        if(length < size) {
            // This branch runs only when the given array is too short. The slice is copied with
            // the passed array's runtime type, so an element of an incompatible type raises
            // ArrayStoreException.
            Object[] backingArray = this.getBackingArray();
            if(backingArray != null) {
                return Arrays.copyOfRange(backingArray, this.getStartIndex(), this.getEndIndex(), array.getClass());
            }

            array = (Object[])Array.newInstance(array.getClass().getComponentType(), size);
        }
        else if(length > size) {
            // Following the Collection.toArray contract, only the slot just past the last element
            // is nulled; e.g. size 2 into length 5 sets array[2] to null and leaves array[3] and
            // array[4] as they were.
            array[size] = null;
        }

        this.copyInto(array);
        return array;
    }

    /**
     * Subclasses write their elements into the given array starting at index 0; toArray guarantees
     * the array holds at least size() slots.
     */
    abstract int copyInto(Object[] array);

    @Override
    @Deprecated
    public final boolean add(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public abstract boolean contains(Object object);

    /**
     * The default index getters throw, so a subclass that returns a non-null backing array must
     * override both, since toArray calls them on that path.
     */
    int getEndIndex() {
        throw new UnsupportedOperationException();
    }

    int getStartIndex() {
        throw new UnsupportedOperationException();
    }

    /**
     * Null means there is no shared backing array, which sends toArray through Array.newInstance
     * and copyInto.
     */
    Object[] getBackingArray() {
        return null;
    }

    @Override
    @Deprecated
    public final boolean remove(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException();
    }
}
