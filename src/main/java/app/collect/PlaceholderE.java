/*
 * Empty final class with no members beyond its default constructor.
 */
package app.collect;

public final class PlaceholderE {
}
