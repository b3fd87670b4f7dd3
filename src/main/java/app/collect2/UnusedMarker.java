/*
 * Declares an empty final class with no fields or behavior.
 */
package app.collect2;

public final class UnusedMarker {}
