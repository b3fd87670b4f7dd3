/*
 * Exposes a map's keys as a collection view. Membership, emptiness and size each delegate straight
 * to the backing map, so they reflect later changes to that map.
 */
package app.model2;

import java.util.Map;
import java.util.Objects;
import app.collect.AbstractCollectionBase;

public class KeySetView extends AbstractCollectionBase {

  public final Map backingMap;

  public KeySetView(Map map) {
    super(5);
    // A null map is rejected here with NullPointerException, so the delegating methods never see a
    // null backing map.
    Objects.requireNonNull(map);
    this.backingMap = map;
  }

  @Override
  public final boolean contains(Object obj) {
    return this.backingMap.containsKey(obj);
  }

  @Override
  public final boolean isEmpty() {
    return this.backingMap.isEmpty();
  }

  @Override
  public final int size() {
    return this.backingMap.size();
  }
}
