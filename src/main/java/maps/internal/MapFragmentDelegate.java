/*
 * Declares the calls on a remote map fragment: lifecycle forwarding, view creation, inflation with
 * GoogleMapOptions, and map retrieval. Inflaters, containers, context and the created view pass as
 * RequestHandle wrappers. getMapAsync hands over an OnMapReadyCallback, whose onMapReady receives
 * a GoogleMapDelegate.
 */
package maps.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import wrapper.RequestHandle;
import com.google.android.gms.maps.GoogleMapOptions;

public interface MapFragmentDelegate extends IInterface {
    RequestHandle onCreateView(RequestHandle inflater, RequestHandle container,
            Bundle savedInstanceState) throws RemoteException;

    void onInflate(RequestHandle context, GoogleMapOptions options, Bundle savedInstanceState)
            throws RemoteException;

    void onStart() throws RemoteException;

    void onPause() throws RemoteException;

    void onDestroy() throws RemoteException;

    void onStop() throws RemoteException;

    void onResume() throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onSaveInstanceState(Bundle bundle) throws RemoteException;

    void onCreate(Bundle bundle) throws RemoteException;

    void getMapAsync(OnMapReadyCallback cb) throws RemoteException;

    void getMap() throws RemoteException;
}
