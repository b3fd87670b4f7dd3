package app.model4;

public final class ValueHolder {
  public int index;

  public Object value;

  /**
   * The index orders the home usage tabs: 1 Power, 2 Water, 3 Gas, 4 Solar.
   */
  public ValueHolder(int index) {
    this.value = index;
    this.index = index;
  }
}
