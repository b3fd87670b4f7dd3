/*
 * Declares the calls on a remote map view: lifecycle forwarding, saving state into a Bundle,
 * fetching the view as a RequestHandle, and asking for the map through an OnMapReadyCallback.
 */
package maps.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import wrapper.RequestHandle;

public interface MapViewDelegate extends IInterface {
    void onCreate(Bundle bundle) throws RemoteException;

    void onPause() throws RemoteException;

    void onStart() throws RemoteException;

    void onStop() throws RemoteException;

    void onResume() throws RemoteException;

    void onDestroy() throws RemoteException;

    void onLowMemory() throws RemoteException;

    RequestHandle getView() throws RemoteException;

    void getMapAsync(OnMapReadyCallback cb) throws RemoteException;

    void onSaveInstanceState(Bundle bundle) throws RemoteException;
}
