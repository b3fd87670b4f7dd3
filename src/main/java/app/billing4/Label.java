/*
 * Holds a single string value, which stays null until it is assigned.
 */
package app.billing4;

public final class Label {
    public String value;
}
