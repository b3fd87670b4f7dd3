/*
 * Carries a binder-backed result listener across a Parcel. Unmarshalling turns the received binder
 * back into a ServiceItemListener. Marshalling writes the held listener's binder, and creates a
 * local ResultBinder first when none is held.
 */
package app.result;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint({"BanParcelableUsage"})
public class ResultHolder implements Parcelable {
    // Rebuilds holders from parcels through the binder-reading constructor; newArray only
    // allocates the array.
    public static final Parcelable.Creator<ResultHolder> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            return new ResultHolder(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int i) {
            return new ResultHolder[i];
        }
    };
    public ServiceItemListener receiver;

    public final class ResultBinder extends ServiceItemListener.Stub {
        public ResultBinder() {
        }
    }

    public void onReceiveResult(int i, Bundle bundle) {
    }

    public final int describeContents() {
        return 0;
    }

    public ResultHolder(Parcel parcel) {
        ServiceItemListener resultReceiver;
        IBinder strongBinder = parcel.readStrongBinder();
        int i = ServiceItemListener.Stub.transactionCode;
        if (strongBinder == null) {
            resultReceiver = null;
        } else {
            IInterface localInterface = strongBinder.queryLocalInterface("android.support.v4.os.IResultReceiver");
            // An object found locally under the descriptor is used directly when it is a
            // ServiceItemListener; otherwise calls go through a Proxy over the raw binder.
            resultReceiver = (localInterface == null || !(localInterface instanceof ServiceItemListener)) ? new ServiceItemListener.Stub.Proxy(strongBinder) : (ServiceItemListener) localInterface;
        }
        this.receiver = resultReceiver;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        synchronized (this) {
            // The binder is created lazily while holding the instance lock, so concurrent writes
            // share one binder.
            if (this.receiver == null) {
                this.receiver = new ResultBinder();
            }
            parcel.writeStrongBinder(this.receiver.asBinder());
        }
    }
}
