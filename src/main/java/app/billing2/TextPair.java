/*
 * Holds one key and value string pair, both empty by default.
 */
package app.billing2;

public final class TextPair {
    public String key ="";
    public String value ="";

    public TextPair() {
    }
}
