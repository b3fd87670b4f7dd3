/*
 * Mutable state holder made of a list of ToggleList groups and fifteen ToggleText fields, each
 * created eagerly.
 */
package app.billing.model;

import java.util.ArrayList;

public final class FormState {
  /**
   * starts empty, and each group added holds its own list of ToggleText entries.
   */
  public ArrayList<ToggleList> groups = new ArrayList<>();
  public ToggleText optionB = new ToggleText();
  public ToggleText optionC = new ToggleText();
  public ToggleText optionD = new ToggleText();
  public ToggleText optionE = new ToggleText();
  public ToggleText optionF = new ToggleText();
  public ToggleText optionG = new ToggleText();
  public ToggleText optionH = new ToggleText();
  public ToggleText optionI = new ToggleText();
  public ToggleText optionJ = new ToggleText();
  public ToggleText optionK = new ToggleText();
  public ToggleText optionL = new ToggleText();
  public ToggleText optionM = new ToggleText();
  public ToggleText optionN = new ToggleText();
  public ToggleText optionO = new ToggleText();
  public ToggleText optionP = new ToggleText();
}
