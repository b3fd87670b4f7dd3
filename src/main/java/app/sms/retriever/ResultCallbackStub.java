/*
 * Receives incoming binder calls for the SMS retriever result callback and hands each decoded
 * Status to onResult. The constructor registers this object under the callback's interface
 * descriptor, which onTransact later checks. Transaction code 1 is the only user code it answers.
 * Any other user code returns false, and codes that Binder handles itself return true.
 */
package app.sms.retriever;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public class ResultCallbackStub extends Binder implements IInterface {

    public ResultCallbackStub() {
        attachInterface(this, "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverResultCallback");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        Status status;
        // 16777215 is Android's LAST_CALL_TRANSACTION. Codes above it first go to Binder's own
        // handling. Codes at or below it must carry the interface token, or enforceInterface
        // throws.
        if (i > 16777215) {
            if (super.onTransact(i, parcel, parcel2, i2)) {
                return true;
            }
        } else {
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        // This cast requires every instance to be a ResultCallbackBase.
        ResultCallback callback = (ResultCallbackBase) this;
        // Transaction 1 carries an optional Status result.
        if (i == 1) {
            Parcelable.Creator<Status> creator = Status.CREATOR;
            int marker = BaseBuffer.marker;
            // A leading int of 0 marks an absent Status, which reaches onResult as null. Otherwise
            // Status.CREATOR reads the Status from the rest of the parcel.
            if (parcel.readInt() == 0) {
                status = null;
            } else {
                status = (Status) creator.createFromParcel(parcel);
            }
            callback.onResult(status);
            return true;
        }
        return false;
    }
}
