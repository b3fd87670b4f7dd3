/*
 * Mutable title, subtitle and description strings, all starting empty.
 */
package app.billing4;

public final class TextTriple {
    public String title = "";
    public String subtitle = "";
    public String description = "";
}
