/*
 * Declares an Android binder interface with two calls that return a RemoteResult and may throw
 * RemoteException.
 */
package app.model2;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteService extends IInterface {
    RemoteResult sendRequest(a7.b_2 request, ParcelableDetails details) throws RemoteException;

    RemoteResult getSession(a7.b_2 request) throws RemoteException;
}
