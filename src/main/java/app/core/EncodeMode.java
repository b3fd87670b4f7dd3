/*
 * Lists three constants, DEFAULT, SIGNED and FIXED, that carry no extra state.
 */
package app.core;

public enum EncodeMode {
    DEFAULT,
    SIGNED,
    FIXED;

    private EncodeMode() {
    }
}
