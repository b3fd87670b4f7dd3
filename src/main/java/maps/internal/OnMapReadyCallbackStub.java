/*
 * Turns the remote map-ready event, code 1, into a call to the abstract onMapReady. The map is
 * built from the incoming binder before the call.
 */
package maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.ParcelUtils;
import ipc.RemoteStub;

public abstract class OnMapReadyCallbackStub extends RemoteStub implements OnMapReadyCallback {
    public OnMapReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply)
            throws RemoteException {
        if (code != 1) return false;
        IBinder binder = data.readStrongBinder();
        GoogleMapDelegate p_map;
        // A null binder gives a null map. An in-process object answering the map descriptor is
        // used directly. Any other binder is wrapped in a ToolbarBuilder.
        if (binder == null) {
            p_map = null;
        } else {
            IInterface local = binder.queryLocalInterface(
                    "com.google.android.gms.maps.internal.IGoogleMapDelegate");
            if (local instanceof GoogleMapDelegate)
                p_map = (GoogleMapDelegate) local;
            else
                p_map = new ToolbarBuilder(binder);
        }
        ParcelUtils.enforceNoDataAvail(data);
        // Unlike the other stubs here, this one calls its own abstract method rather than an
        // adapter's listener.
        onMapReady(p_map);
        reply.writeNoException();
        return true;
    }
}
