/*
 * Adapts a LinkedMap for MapBaseIterator, yielding the map's value at each index through
 * LinkedMap.valueAt.
 */
package app.booking.ui;

import app.collect.MapBaseIterator;

public final class ValueListAdapter extends MapBaseIterator {
  public final LinkedMap map;

  public ValueListAdapter(LinkedMap map) {
    super(map);
    this.map = map;
  }

  @Override
  public final Object valueAt(int index) {
    return LinkedMap.valueAt(map, index);
  }
}
