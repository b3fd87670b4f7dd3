/*
 * Empty final class with no fields, methods or behavior.
 */
package app.metrics.codec;

public final class PlaceholderHolder {}
