/*
 * Holds a single text value, null until something assigns it.
 */
package app.billing4;

public final class LabelValue {
    public String text;
}
