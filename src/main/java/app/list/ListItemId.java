/*
 * Pairs an item id with its title. Both are fixed, and the constructor rejects null for either.
 */
package app.list;

import kotlin.jvm.internal.Intrinsics;

public final class ListItemId {
  public final String itemId;
  public final String title;

  public ListItemId(String itemId, String title) {
    Intrinsics.checkNotNullParameter(itemId, "itemId");
    Intrinsics.checkNotNullParameter(title, "title");
    this.itemId = itemId;
    this.title = title;
  }
}
