/*
 * Callback whose onMapReady receives the map as a GoogleMapDelegate.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface OnMapReadyCallback extends IInterface {
    void onMapReady(GoogleMapDelegate map) throws RemoteException;
}
