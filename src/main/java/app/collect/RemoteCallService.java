/*
 * Binder interface with one call that maps a RequestHandle and a MailConfig to an AccountHint.
 */
package app.collect;

import app.remote.RequestHandle;
import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteCallService extends IInterface {
    AccountHint disconnect(RequestHandle requestHandle, MailConfig mailConfig) throws RemoteException;
}
