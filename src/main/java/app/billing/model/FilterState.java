/*
 * Bundles four ToggleText entries, header and footer flags that both start true, and a list of
 * ToggleList groups, all public and mutable.
 */
package app.billing.model;

import java.util.ArrayList;

public final class FilterState {
  /**
   * Each ToggleText is created eagerly, so these fields are non-null unless reassigned.
   */
  public ToggleText quaternary = new ToggleText();
  public boolean showFooter = true;
  public boolean showHeader = true;
  public ToggleText primary = new ToggleText();
  public ToggleText secondary = new ToggleText();
  public ToggleText tertiary = new ToggleText();
  public ArrayList<ToggleList> items = new ArrayList<>();
}
