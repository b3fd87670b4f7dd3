/*
 * Empty final class with no fields or methods of its own.
 */
package app.face.proto;

public final class EmptyHolder2 {
}
