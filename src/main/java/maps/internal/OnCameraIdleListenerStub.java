/*
 * Handles the remote camera idle event. Code 1 calls the listener of the OnCameraIdleAdapter
 * subclass and writes a success reply. Any other code returns false. The cast requires this
 * instance to be that adapter.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import ipc.RemoteStub;

public abstract class OnCameraIdleListenerStub extends RemoteStub implements OnCameraIdleListener {
    public OnCameraIdleListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraIdleListener");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply)
            throws RemoteException {
        if (code != 1) return false;
        ((adapters.OnCameraIdleAdapter) this).listener.onCameraIdle();
        reply.writeNoException();
        return true;
    }
}
