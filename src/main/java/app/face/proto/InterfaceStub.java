/*
 * Serves as a Binder that attaches itself as the local interface under a given descriptor and
 * routes each incoming transaction to onInternalTransact.
 */
package app.face.proto;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InterfaceStub extends Binder implements IInterface {
    public InterfaceStub(final String descriptor) {
        super();
        this.attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public boolean onInternalTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
        throw null;
    }

    @Override
    public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
        // Codes above 16777215 are first offered to Binder's own handling, and return true if it
        // consumes them; lower codes must carry this interface's descriptor, which
        // enforceInterface checks before dispatch.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(this.getInterfaceDescriptor());
        }
        return this.onInternalTransact(code, data, reply, flags);
    }
}
