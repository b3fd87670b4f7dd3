/*
 * Handles the remote map-loaded event. Code 1 calls the listener of the OnMapLoadedAdapter
 * subclass and writes a success reply. Other codes return false. The cast requires this instance
 * to be that adapter.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import ipc.RemoteStub;

public abstract class OnMapLoadedCallbackStub extends RemoteStub implements OnMapLoadedCallback {
    public OnMapLoadedCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapLoadedCallback");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply)
            throws RemoteException {
        if (code != 1) return false;
        ((adapters.OnMapLoadedAdapter) this).listener.onMapLoaded();
        reply.writeNoException();
        return true;
    }
}
