/*
 * Two strings that start empty rather than null.
 */
package app.billing.model;

public final class TextPair {
    public String first = "";
    public String second = "";
}
