/*
 * Base for read-only collection views. Subclasses supply size, iteration and copyInto, and may
 * expose a backing array with start and end indices so that toArray can copy a slice in one call.
 * Every mutating method is final and throws UnsupportedOperationException.
 */
package app.model2;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;

public abstract class AbstractSetView extends AbstractCollection implements Serializable {
    /**
     * toArray() passes this zero-length array, so an empty view returns this shared instance
     * itself rather than a new array.
     */
    public static final Object[] EMPTY_ARRAY = new Object[0];

    @Override
    public final Object[] toArray() {
        return toArray(EMPTY_ARRAY);
    }

    @Override
    public final Object[] toArray(Object[] out) {
        Objects.requireNonNull(out);
        int size = this.size();
        if (out.length < size) {
            // When a backing array exists, the slice from startIndex to endIndex is copied with
            // the component type of out and returned at once, and copyInto is skipped.
            Object[] internal = this.backingArray();
            if (internal != null) {
                return Arrays.copyOfRange(internal, this.startIndex(), this.endIndex(), out.getClass());
            } else {
                // Cutting to length 0 first keeps only the component type, so the array grown to
                // size holds none of the caller's elements.
                if (out.length != 0) {
                    out = Arrays.copyOf(out, 0);
                }

                out = Arrays.copyOf(out, size);
            }
        } else if (out.length > size) {
            // A caller array that is too long gets a null just after the last element.
            out[size] = null;
        }

        this.copyInto(out);
        return out;
    }

    /**
     * Returns null here. A subclass that overrides this with an array must also override
     * startIndex and endIndex, because both throw otherwise.
     */
    Object[] backingArray() {
        return null;
    }

    int startIndex() {
        throw new UnsupportedOperationException();
    }

    int endIndex() {
        throw new UnsupportedOperationException();
    }

    abstract int copyInto(final Object[] array);

    @Deprecated
    @Override
    public final boolean add(Object e) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public final boolean remove(Object object) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public final boolean addAll(Collection newElements) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public final boolean removeAll(Collection oldElements) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public final boolean retainAll(Collection elementsToKeep) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
