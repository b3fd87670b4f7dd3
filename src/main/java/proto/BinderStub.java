/*
 * Binder object that registers itself as the local implementation of a descriptor and routes each
 * incoming transaction. System codes above the user range go to Binder first, user codes must pass
 * the descriptor check, and whatever is left reaches handleTransaction.
 */
package proto;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {

    public BinderStub(String descriptor) {
        // attachInterface makes queryLocalInterface return this object for the descriptor, so
        // callers in the same process get it directly.
        this.attachInterface(this, descriptor);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the user range go to Binder first; the others must carry our descriptor.
        if (code > 0xffffff) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // enforceInterface throws a SecurityException when the parcel's interface token
            // differs from this descriptor, so handleTransaction is not reached.
            data.enforceInterface(getInterfaceDescriptor());
        }
        // Reached for user codes after the descriptor check, and for system codes that Binder did
        // not handle.
        return this.handleTransaction(code, data, reply, flags);
    }

    public boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        throw null;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
