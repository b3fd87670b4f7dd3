/*
 * Lists three integer encoding choices: default, signed and fixed.
 */
package app.metrics.codec;

public enum IntegerEncoding {
  DEFAULT,
  SIGNED,
  FIXED;
}
