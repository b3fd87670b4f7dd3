/*
 * Requests a barcode scanner from a remote creator over a binder and returns a proxy for it.
 * createScanner writes the request handle and the options parcelable into a parcel, passes it to
 * transact with code 1, and reads a binder from the reply, reusing a same-process scanner object
 * or wrapping the binder in a new BarcodeScannerProxy.
 */
package app.collect;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class BarcodeScannerCreatorProxy extends ServiceItemListener implements Flags {
  public BarcodeScannerCreatorProxy(IBinder iBinder) {
    super(iBinder, "com.google.mlkit.vision.barcode.aidls.IBarcodeScannerCreator");
  }

  @Override
  public final BarcodeScannerProxy createScanner(wrapper.RequestHandle requestHandle, CountFlagParcelable countFlagParcelable) throws RemoteException {
    Parcel parcelObtainAndWriteInterfaceToken = obtainParcel();
    MessageOne.write(parcelObtainAndWriteInterfaceToken, requestHandle);
    // The 1 ahead of the parcelable marks it as present, the usual AIDL layout for a non-null
    // parcelable argument.
    parcelObtainAndWriteInterfaceToken.writeInt(1);
    countFlagParcelable.writeToParcel(parcelObtainAndWriteInterfaceToken, 0);
    Parcel parcelTransact = transact(1, parcelObtainAndWriteInterfaceToken);
    IBinder strongBinder = parcelTransact.readStrongBinder();
    BarcodeScannerProxy barcodeScannerProxy = null;
    if (strongBinder == null) {
      barcodeScannerProxy = null;
    } else {
      // queryLocalInterface yields the implementing object itself when the scanner lives in this
      // process, so no proxy is needed; otherwise a proxy wraps the binder.
      IInterface iInterfaceQueryLocalInterface = strongBinder.queryLocalInterface("com.google.mlkit.vision.barcode.aidls.IBarcodeScanner");
      if (iInterfaceQueryLocalInterface instanceof BarcodeScannerProxy) {
        barcodeScannerProxy = (BarcodeScannerProxy) iInterfaceQueryLocalInterface;
      } else {
        barcodeScannerProxy = new BarcodeScannerProxy(strongBinder);
      }
    }
    parcelTransact.recycle();
    return barcodeScannerProxy;
  }
}
