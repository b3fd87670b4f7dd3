/*
 * Holds a single mutable integer count, starting at zero.
 */
package app.billing4;

public final class Counter {
    public int count;
}
