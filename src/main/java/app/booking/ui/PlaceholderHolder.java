/*
 * Declares an empty final class with no fields or behavior.
 */
package app.booking.ui;

public final class PlaceholderHolder {}
