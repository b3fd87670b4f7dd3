/*
 * Declares an empty final class with no fields or methods.
 */
package app.barcode.detect;

public final class MarkerOne {
}
