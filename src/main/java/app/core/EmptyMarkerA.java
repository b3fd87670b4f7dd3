/*
 * Declares an empty final class; WriterM6 casts its encoder input to this type.
 */
package app.core;

public final class EmptyMarkerA {
}
