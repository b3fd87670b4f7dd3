/*
 * Final class with no fields or methods, so instances carry no state.
 */
package app.collect2;

public final class EmptyHolderA2 {}
