/*
 * A binder interface that hands one Status result to its implementation through onResult; the call
 * may throw RemoteException.
 */
package app.sms.retriever;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public interface ResultCallback extends IInterface {
    void onResult(Status status) throws RemoteException;
}
