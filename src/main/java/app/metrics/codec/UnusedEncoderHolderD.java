/*
 * Declares an empty final class with no fields or methods.
 */
package app.metrics.codec;

public final class UnusedEncoderHolderD {}
