/*
 * Adapts a LinkedMap for MapBaseIterator, returning a new BaseBuffer for that map and index on
 * each valueAt call.
 */
package app.booking.ui;

import app.collect.MapBaseIterator;

public final class PageListAdapter extends MapBaseIterator {
  public final LinkedMap pages;

  public PageListAdapter(LinkedMap pages) {
    super(pages);
    this.pages = pages;
  }

  @Override
  public final Object valueAt(int index) {
    return new BaseBuffer(pages, index);
  }
}
