/*
 * Declares an empty final class with no fields, methods or constructors of its own.
 */
package app.collect;

public final class ConfigConstants {
}
