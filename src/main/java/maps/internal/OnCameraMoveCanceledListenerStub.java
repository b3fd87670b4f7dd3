/*
 * Handles the remote camera-move-canceled event. Code 1 calls the listener of the
 * OnCameraMoveCanceledAdapter subclass and replies with no exception. Other codes return false.
 * The cast only succeeds when this instance is that adapter.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import ipc.RemoteStub;

public abstract class OnCameraMoveCanceledListenerStub extends RemoteStub implements
        OnCameraMoveCanceledListener {
    public OnCameraMoveCanceledListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveCanceledListener");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply)
            throws RemoteException {
        if (code != 1) return false;
        ((adapters.OnCameraMoveCanceledAdapter) this).listener.onCameraMoveCanceled();
        reply.writeNoException();
        return true;
    }
}
