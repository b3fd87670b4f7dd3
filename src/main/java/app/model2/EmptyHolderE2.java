/*
 * Declares an empty final class without any fields or methods.
 */
package app.model2;

public final class EmptyHolderE2 {}
