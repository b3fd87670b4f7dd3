/*
 * Forwards each MapViewDelegate call over a binder under a fixed transaction code. Lifecycle calls
 * send an empty or bundle-only parcel through transact. getView and onSaveInstanceState use
 * transactForResult because they read a reply, which they recycle after reading. The codes are not
 * in lifecycle order (onStart is 13, onStop 12), so each method's code has to stay exactly as
 * written.
 */
package maps.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import wrapper.RequestHandle;
import ipc.ParcelUtils;
import ipc.RemoteProxy;

public final class MapViewDelegateProxy extends RemoteProxy implements MapViewDelegate {
    public MapViewDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IMapViewDelegate");
    }

    @Override
    public final void onCreate(Bundle bundle) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils.writeParcelable(data, bundle);
        transact(2, data);
    }

    @Override
    public final void onPause() throws RemoteException {
        transact(3, obtainParcel());
    }

    @Override
    public final void onStart() throws RemoteException {
        transact(13, obtainParcel());
    }

    @Override
    public final void onStop() throws RemoteException {
        transact(12, obtainParcel());
    }

    @Override
    public final void onResume() throws RemoteException {
        transact(5, obtainParcel());
    }

    @Override
    public final void onDestroy() throws RemoteException {
        transact(4, obtainParcel());
    }

    @Override
    public final void onLowMemory() throws RemoteException {
        transact(6, obtainParcel());
    }

    @Override
    public final RequestHandle getView() throws RemoteException {
        // The view comes back as a strong binder and is wrapped as a RequestHandle before the
        // reply is recycled.
        Parcel result = transactForResult(8, obtainParcel());
        RequestHandle view = RequestHandle.Stub.asInterface(
                result.readStrongBinder());
        result.recycle();
        return view;
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils.writeParcelable(data, bundle);
        Parcel result = transactForResult(7, data);
        // The reply starts with an int flag. A nonzero flag means a bundle follows, and it is read
        // into the caller's own bundle, which is changed in place and must not be null in that
        // case.
        if (result.readInt() != 0) {
            bundle.readFromParcel(result);
        }
        result.recycle();
    }

    @Override
    public final void getMapAsync(OnMapReadyCallback cb) throws RemoteException {
        Parcel data = obtainParcel();
        // The callback goes over as a binder, so the remote side can call onMapReady on it later.
        ParcelUtils.writeStrongInterface(data, cb);
        transact(9, data);
    }
}
