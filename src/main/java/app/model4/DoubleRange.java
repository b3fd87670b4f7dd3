/*
 * Mutable pair of double bounds, minValue and maxValue, both starting at zero.
 */
package app.model4;

public final class DoubleRange {
  public double maxValue;

  public double minValue;
}
