/*
 * Declares an empty final class with no fields or methods.
 */
package app.collect2;

public final class EmptyHolderD {}
