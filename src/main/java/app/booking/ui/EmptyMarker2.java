/*
 * Declares an empty final class that has no fields, constructors or methods.
 */
package app.booking.ui;

public final class EmptyMarker2 {}
