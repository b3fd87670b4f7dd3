/*
 * Holds one row of a selectable list. The id, title and position are fixed when it is built, while
 * the subtitle and the selected flag can change afterwards.
 */
package app.list;

import kotlin.jvm.internal.Intrinsics;

public final class ListItem {
  public final String itemId;
  public final String title;
  public String subTitle;
  public final int position;
  public boolean selected;

  /**
   * A null id, title or subtitle is rejected by throwing.
   */
  public ListItem(String itemId, String title, String subTitle, int position, boolean selected) {
    Intrinsics.checkNotNullParameter(itemId, "itemId");
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(subTitle, "subTitle");
    this.itemId = itemId;
    this.title = title;
    this.subTitle = subTitle;
    this.position = position;
    this.selected = selected;
  }
}
