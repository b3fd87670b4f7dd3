/*
 * Presents a one-key set view whose membership test queries a KeyLookup, while iteration and array
 * copying come from a companion value list.
 */
package app.model2;

import java.util.Iterator;
import java.util.Objects;

public final class SingleKeySet extends AbstractKeySetView {
  public final transient KeyLookup keyMap;
  public final transient ImmutableCollectionBase valueList;

  @Override
  public final int size() {
    // the backing lookup always holds exactly one key
    Objects.requireNonNull((SingleEntryLookup) keyMap);
    return 1;
  }

  public SingleKeySet(KeyLookup keyMap, ImmutableCollectionBase valueList) {
    this.keyMap = keyMap;
    this.valueList = valueList;
  }

  @Override
  public final boolean contains(Object o) {
    // A key is a member only if the lookup returns a non-null value for it.
    return keyMap.get(o) != null;
  }

  @Override
  public final int copyIntoArray(Object[] dst) {
    return valueList.copyIntoArray(dst);
  }

  @Override
  public final Iterator iterator() {
    return valueList.listIterator(0);
  }
}
