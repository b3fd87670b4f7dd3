/*
 * A client-side handle on the SMS retriever service binder. transactAndReadException sends a
 * prepared parcel under a transaction code and waits for the reply. It then rethrows any exception
 * the service wrote into that reply. Both parcels are recycled in finally, so the caller must not
 * reuse the request parcel afterwards.
 */
package app.sms.retriever;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class SmsRetrieverProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public SmsRetrieverProxy(IBinder iBinder) {
        this.binder = iBinder;
        this.descriptor = "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService";
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    public final void transactAndReadException(int i, Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.binder.transact(i, parcel, obtain, 0);
            obtain.readException();
        } finally {
            parcel.recycle();
            obtain.recycle();
        }
    }
}
