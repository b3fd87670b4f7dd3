/*
 * Base for Binder client proxies that holds the remote IBinder and its interface descriptor. A
 * call takes a parcel from newRequestParcel, fills it, and hands it to transactForReply or
 * transactVoid. Both send it with flags 0 and recycle it.
 */
package app.model2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteStubBase implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public RemoteStubBase(final IBinder binder, final String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    public final Parcel newRequestParcel() {
        final Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    public final Parcel transactForReply(final int transaction, final Parcel data) throws RemoteException {
        final Parcel reply = Parcel.obtain();
        try {
            binder.transact(transaction, data, reply, 0);
            // readException throws any exception the remote side wrote into the reply, so on a
            // normal return the reply body is ready to read.
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            // data is recycled here on every path, so callers must not use it after the call.
            data.recycle();
        }

        // The caller owns the returned reply and recycles it after reading.
        return reply;
    }

    public final void transactVoid(final int transaction, final Parcel data) throws RemoteException {
        final Parcel reply = Parcel.obtain();
        try {
            binder.transact(transaction, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
