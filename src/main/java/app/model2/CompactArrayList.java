/*
 * Presents length elements of a backing array as a list; get reads slot 2*index+offset, so with
 * offset 1, index 2 reads elements[5].
 */
package app.model2;

import java.util.Objects;

public final class CompactArrayList extends ImmutableCollectionBase {
  public final transient Object[] elements;
  public final transient int offset;
  public final transient int length;

  public CompactArrayList(Object[] elements, int offset, int length) {
    this.elements = elements;
    this.offset = offset;
    this.length = length;
  }

  @Override
  public final int size() {
    return length;

  }

  @Override
  public final Object get(int index) {
    Preconditions.checkIndex(index, length);
    // entries are stored in pairs, starting at offset
    Object element = elements[index + index + offset];
    // A null slot throws NullPointerException instead of being returned.
    Objects.requireNonNull(element);
    return element;
  }
}
