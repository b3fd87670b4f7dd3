/*
 * Presents a window onto another AccountAdapter that begins at offset low. get checks the index
 * against length and then reads the parent at i + low. The backing array is the parent's own
 * array, and the window's start and end offsets are computed from the parent's start.
 */
package app.metrics.codec;

import app.checks.CharIndexOfKt;

/** A view of a subsequence of a list of items. */
public final class ImmutableSubList<E> extends AccountAdapter<E> {
  public final AccountAdapter<E> l;

  public final transient int length;

  public final transient int low;

  public ImmutableSubList(AccountAdapter<E> list, int fromInclusive, int toExclusive) {
    this.l = list;
    this.low = fromInclusive;
    this.length = toExclusive;
  }

  @Override
  public int internalArrayEnd() {
    return this.l.internalArrayStart() + this.low + this.length;
  }

  @Override
  public int internalArrayStart() {
    return this.l.internalArrayStart() + this.low;
  }

  @Override
  public Object[] internalArray() {
    return this.l.internalArray();
  }

  @Override
  public final E get(int i) {
    CharIndexOfKt.checkElementIndex(i, this.length);
    return this.l.get(i + this.low);
  }

  @Override
  public int size() {
    return this.length;
  }

  @Override
  public AccountAdapter<E> subList(int fromIndex, int toIndex) {
    CharIndexOfKt.checkPositionIndexes(fromIndex, toIndex, this.length);
    // Offsets are mapped back onto the parent l, so views never nest. For example, with low 2,
    // subList(1, 3) asks l for subList(3, 5).
    return this.l.subList(fromIndex + this.low, toIndex + low);
  }
}
