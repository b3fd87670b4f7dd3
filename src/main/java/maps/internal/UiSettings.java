/*
 * Remote UI settings; only scroll gestures can be toggled here.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface UiSettings extends IInterface {
    void setScrollEnabled(boolean enabled) throws RemoteException;
}
