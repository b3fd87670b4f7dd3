/*
 * A fixed window of size elements starting at offset inside a backing ReadOnlyList. Reads shift
 * the index by offset: with offset 3 and size 4, get(1) reads backing element 4. A subList of this
 * view is taken from the backing list with both bounds shifted by offset.
 */
package app.collect;

public final class SubListView extends ReadOnlyList {
  public final ReadOnlyList list;
  public final transient int offset;
  public final transient int size;

  public SubListView(ReadOnlyList list, int fromIndex, int length) {
    this.list = list;
    this.offset = fromIndex;
    this.size = length;
  }

  @Override
  public final int size() {
    return size;
  }

  @Override
  public final Object get(int index) {
    // The check is against the window size, not the backing list's length, so a read cannot leave
    // the window.
    Preconditions.checkIndex(index, size);
    return list.get(index + offset);
  }

  @Override
  public final ReadOnlyList subList(int fromIndex, int toIndex) {
    Preconditions.checkRange(fromIndex, toIndex, size);
    int offset = this.offset;
    return list.subList(fromIndex + offset, toIndex + offset);
  }

  @Override
  public final int startOffset() {
    return list.startOffset() + offset;
  }

  @Override
  public final int endOffset() {
    // With a backing start of 0, offset 3 and size 4, the window spans offsets 3 up to 7.
    return list.startOffset() + offset + size;
  }

  @Override
  public final Object[] internalArray() {
    return list.internalArray();
  }
}
