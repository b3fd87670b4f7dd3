/*
 * Binder interface with one call, fetchResult, which takes a RequestHandle and ParcelableDetails
 * and returns a RemoteResult.
 */
package app.model2;

import android.os.IInterface;
import android.os.RemoteException;

import remote.RequestHandle;

public interface RemoteResultService extends IInterface {
    public RemoteResult fetchResult(RequestHandle handle, ParcelableDetails details) throws RemoteException;
}
