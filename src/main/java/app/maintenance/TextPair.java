/*
 * Holds two strings, both starting empty rather than null.
 */
package app.maintenance;

public final class TextPair {
    public String first = "";
    public String second = "";
}
