/*
 * A final class with no members besides its implicit no-argument constructor.
 */
package app.immutable;

public final class EmptyMarker {
}
