/*
 * Mutable pair of left and right strings, both starting empty.
 */
package app.billing4;

public final class TextPair {
    public String left = "";
    public String right = "";
}
