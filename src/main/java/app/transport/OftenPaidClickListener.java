/*
 * Empty final class with no fields, methods or behavior of its own.
 */
package app.transport;

public final class OftenPaidClickListener {}
