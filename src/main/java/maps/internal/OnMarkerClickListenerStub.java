/*
 * Handles a remote marker click for code 1. The marker is wrapped in a ResourceHolder and passed
 * to the listener of the OnMarkerClickAdapter subclass, whose boolean answer is sent back. Other
 * codes return false.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import ipc.MarkerHandle;
import ipc.MarkerHandleStub;
import ipc.ParcelUtils;
import ipc.RemoteStub;
import model.ResourceHolder;

public abstract class OnMarkerClickListenerStub extends RemoteStub implements OnMarkerClickListener {
    public OnMarkerClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply)
            throws RemoteException {
        if (code != 1) return false;
        MarkerHandle marker = MarkerHandleStub.asInterface(data.readStrongBinder());
        ParcelUtils.enforceNoDataAvail(data);
        boolean result = ((adapters.OnMarkerClickAdapter) this).listener.onMarkerClick(
                new ResourceHolder(marker));
        reply.writeNoException();
        // After the no-exception header, the listener's boolean is written as an int, 1 for true
        // and 0 for false.
        reply.writeInt(result ? 1 : 0);
        return true;
    }
}
