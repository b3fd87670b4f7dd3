/*
 * Base for read-only collections in which each mutator declared here throws
 * UnsupportedOperationException. toArray sizes or allocates the target array, then lets the
 * subclass fill it through copyElements. When internalArray returns a backing array, it copies a
 * slice of that array instead.
 */
package app.transport;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;

public abstract class ImmutableCollection extends AbstractCollection implements Serializable {

    public static final Object[] EMPTY_ARRAY;

    static {
        Object[] objArr = new Object[0];
        EMPTY_ARRAY = objArr;
    }

    @Override
    @Deprecated
    public final boolean add(Object obj) {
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

    abstract int copyElements(Object[] objArr);

    /**
     * A subclass that returns non-null here must also override getStartOffset and getEndOffset,
     * which otherwise throw.
     */
    Object[] internalArray() {
        return null;
    }

    @Override
    @Deprecated
    public final boolean remove(Object obj) {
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

    @Override
    public final Object[] toArray() {
        // For an empty collection this returns the shared EMPTY_ARRAY itself. Otherwise it returns
        // a new Object[] of exactly size() elements.
        return toArray(EMPTY_ARRAY);
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        Objects.requireNonNull(objArr);
        int size = size();
        int length = objArr.length;
        if (length < size) {
            Object[] internalArray = internalArray();
            if (internalArray != null) {
                return Arrays.copyOfRange(internalArray, getStartOffset(), getEndOffset(), objArr.getClass());
            }
            // Shrinking to length 0 first keeps the runtime component type, and the next copy then
            // allocates exactly size slots. For three elements, a String[1] becomes String[0] and
            // then String[3].
            if (length != 0) {
                objArr = Arrays.copyOf(objArr, 0);
            }
            objArr = Arrays.copyOf(objArr, size);
        } else if (length > size) {
            // The slot right after the last element is nulled, as the Collection contract asks.
            // With size 2 and length 5, index 2 becomes null.
            objArr[size] = null;
        }
        copyElements(objArr);
        return objArr;
    }

    int getEndOffset() {
        throw new UnsupportedOperationException();
    }

    int getStartOffset() {
        throw new UnsupportedOperationException();
    }
}
