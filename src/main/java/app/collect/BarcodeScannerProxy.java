/*
 * Passes a binder and the IBarcodeScanner descriptor to its base class and adds no methods.
 */
package app.collect;

import android.os.IBinder;

public final class BarcodeScannerProxy extends ServiceItemListener {
  public BarcodeScannerProxy(IBinder iBinder) {
    super(iBinder, "com.google.mlkit.vision.barcode.aidls.IBarcodeScanner");
  }
}
