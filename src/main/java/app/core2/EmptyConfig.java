/*
 * Declares a final class with no fields or methods, so instances carry no data.
 */
package app.core2;

public final class EmptyConfig {
}
