package app.metrics.codec;

/** Model types. Models that fit none of the other categories use {@code UNKNOWN}. */
public enum ModelType implements DataOutputEncoder {
  /**
   * Code 0 is the value of the fallback constant.
   */
  UNKNOWN(0),
  CANONICAL(1),
  TFLITE(2), // TFLite Models
  TFLITE_SUPPORT(3);

  /**
   * Integer code returned by getValue; each constant passes a distinct code from 0 to 3.
   */
  public final int value;

  private ModelType(int value) {
    this.value = value;
  }

  /** Gets the integer code of this type. */
  @Override
  public final int getValue() {
    return value;
  }
}
