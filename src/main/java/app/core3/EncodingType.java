/*
 * Declares three constants, DEFAULT, SIGNED and FIXED, in ordinal order.
 */
package app.core3;

public enum EncodingType {
    DEFAULT,
    SIGNED,
    FIXED;

    EncodingType() {
    }
}
