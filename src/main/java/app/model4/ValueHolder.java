package app.model4;

public final class ValueHolder {
  public int index;

  public Object value;

  /**
   * The index always starts at 1.
   */
  public ValueHolder(Object value) {
    this.value = value;
    this.index = 1;
  }
}
