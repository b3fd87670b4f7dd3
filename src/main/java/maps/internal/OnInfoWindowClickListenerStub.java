/*
 * Handles a remote info window click for code 1. It passes the clicked marker to the listener of
 * the OnInfoWindowClickAdapter subclass, then writes a success reply. Other codes return false.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import ipc.MarkerHandle;
import ipc.MarkerHandleStub;
import ipc.ParcelUtils;
import ipc.RemoteStub;
import model.ResourceHolder;

public abstract class OnInfoWindowClickListenerStub extends RemoteStub implements OnInfoWindowClickListener {
    public OnInfoWindowClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnInfoWindowClickListener");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply)
            throws RemoteException {
        if (code != 1) return false;
        // The marker arrives as a binder turned into a MarkerHandle. It is wrapped in a
        // ResourceHolder before the listener sees it.
        MarkerHandle marker = MarkerHandleStub.asInterface(data.readStrongBinder());
        ParcelUtils.enforceNoDataAvail(data);
        ((adapters.OnInfoWindowClickAdapter) this).listener.onInfoWindowClick(
                new ResourceHolder(marker));
        reply.writeNoException();
        return true;
    }
}
