package app.model2;

/**
 * How to encode an integer value.
 */
public enum IntegerEncoding {
  DEFAULT,
  SIGNED,
  FIXED;
}
