/*
 * Declares an empty final class; PlaceholderEventWriter casts its write argument to it.
 */
package app.model6;

public final class PlaceholderEvent {}
