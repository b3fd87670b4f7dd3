/*
 * Final class with no fields or methods; its instances hold no state.
 */
package app.barcode.detect;

public final class EmptySettings {
}
