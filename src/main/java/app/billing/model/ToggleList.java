/*
 * Groups ToggleText entries in one list created with the object.
 */
package app.billing.model;

import java.util.ArrayList;

public final class ToggleList {
  /**
   * The reference is final, but the list contents can still change.
   */
  public final ArrayList<ToggleText> items = new ArrayList<>();
}
