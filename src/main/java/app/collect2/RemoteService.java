package app.collect2;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface of a remote service.
 */
public interface RemoteService extends IInterface {

    /**
     * Both arguments go across the binder; a failure there is raised as RemoteException.
     */
    Record7B submit(a7.b_2 target, FaceDetectorOptionsParcel options)
            throws RemoteException;
}
