/*
 * Declares an empty final class with no members or behaviour.
 */
package app.metrics.codec;

public final class Codecs {
}
