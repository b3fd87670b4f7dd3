/*
 * Holds one mutable text string.
 */
package app.billing.model;

public final class TextEntry {
    public String text;

    /**
     * Ignores all four arguments and sets text to "".
     */
    public TextEntry(String first, String second, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        text = "";
    }

    /**
     * Leaves text null.
     */
    public TextEntry() {
    }
}
