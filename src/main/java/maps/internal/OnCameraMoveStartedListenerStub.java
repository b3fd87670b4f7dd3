/*
 * Handles the remote camera-move-started event for code 1 by calling the
 * OnCameraMoveStartedAdapter listener. Other codes return false.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import ipc.ParcelUtils;
import ipc.RemoteStub;

public abstract class OnCameraMoveStartedListenerStub extends RemoteStub implements OnCameraMoveStartedListener {
    public OnCameraMoveStartedListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveStartedListener");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply)
            throws RemoteException {
        if (code != 1) return false;
        // The incoming int is read and dropped so the parcel is fully consumed before
        // enforceNoDataAvail checks it; the listener receives no argument.
        data.readInt();
        ParcelUtils.enforceNoDataAvail(data);
        ((adapters.OnCameraMoveStartedAdapter) this).listener.onCameraMoveStarted();
        reply.writeNoException();
        return true;
    }
}
