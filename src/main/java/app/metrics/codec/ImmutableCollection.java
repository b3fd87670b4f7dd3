/*
 * Provides a read-only collection base whose mutators all throw UnsupportedOperationException and
 * whose toArray fills a caller-sized or freshly sized array. Subclasses supply size and
 * copyIntoArray, and may expose a backing array so that toArray can copy a range of it directly.
 */
package app.metrics.codec;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;

public abstract class ImmutableCollection extends AbstractCollection implements Serializable {
  public static final Object[] EMPTY_ARRAY = new Object[0];

  @Override
  public final Object[] toArray() {
    // Passing a zero-length array forces the allocation branch below unless empty, so the result
    // has exactly size() elements.
    return toArray(EMPTY_ARRAY);
  }

  @Override
  public final Object[] toArray(Object[] other) {
    Objects.requireNonNull(other);
    int size = size();
    if (other.length < size) {
      Object[] internal = internalArray();
      if (internal != null) {
        // Only reached when internalArray is non-null, so subclasses that expose one must also
        // override both bounds methods.
        return Arrays.copyOfRange(internal, internalArrayStart(), internalArrayEnd(),
            /* newType= */ other.getClass());
      }
      other =
          (Object[]) Array.newInstance(other.getClass().getComponentType(), size);
    } else if (other.length > size) {
      // Example: size 3 into a length-5 array sets index 3 to null, marking where the elements
      // end.
      other[size] = null;
    }
    copyIntoArray(other);
    return other;
  }

  abstract int copyIntoArray(Object[] dst);

  Object[] internalArray() {
    return null;
  }

  int internalArrayStart() {
    throw new UnsupportedOperationException();
  }

  int internalArrayEnd() {
    throw new UnsupportedOperationException();
  }

  @Override
  @Deprecated

  public final boolean add(Object e) {
    throw new UnsupportedOperationException();
  }

  @Override
  @Deprecated

  public final boolean remove(Object object) {
    throw new UnsupportedOperationException();
  }

  @Override
  @Deprecated

  public final boolean addAll(Collection newElements) {
    throw new UnsupportedOperationException();
  }

  @Override
  @Deprecated

  public final boolean removeAll(Collection oldElements) {
    throw new UnsupportedOperationException();
  }

  @Override
  @Deprecated

  public final boolean retainAll(Collection elementsToKeep) {
    throw new UnsupportedOperationException();
  }

  @Override
  @Deprecated
  public final void clear() {
    throw new UnsupportedOperationException();
  }
}
