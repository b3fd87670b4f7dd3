/*
 * Handles the remote camera move event. Code 1 calls the listener of the OnCameraMoveAdapter
 * subclass and writes a success reply. Other codes return false. The cast requires this instance
 * to be that adapter.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import ipc.RemoteStub;

public abstract class OnCameraMoveListenerStub extends RemoteStub implements OnCameraMoveListener {
    public OnCameraMoveListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveListener");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply)
            throws RemoteException {
        if (code != 1) return false;
        ((adapters.OnCameraMoveAdapter) this).listener.onCameraMove();
        reply.writeNoException();
        return true;
    }
}
