/*
 * Declares an empty final class with no fields or methods.
 */
package app.booking.ui;

public final class EmptyMarker {}
