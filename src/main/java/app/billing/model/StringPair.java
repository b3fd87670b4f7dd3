/*
 * Two strings that start null, unlike TextPair whose fields start empty.
 */
package app.billing.model;

public final class StringPair {
    public String first;
    public String second;
}
