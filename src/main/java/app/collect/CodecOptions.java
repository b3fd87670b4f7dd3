/*
 * Three option constants, with ordinals DEFAULT 0, SIGNED 1 and FIXED 2.
 */
package app.collect;

public enum CodecOptions {
  DEFAULT,
  SIGNED,
  FIXED
  ;
  
}
