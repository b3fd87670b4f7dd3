/*
 * Fetches the map projection over a binder. The call is sent as an empty request under code 3, a
 * Projection is read from the reply, and the reply is recycled before the Projection is returned.
 */
package maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.ParcelUtils;
import ipc.RemoteProxy;
import model.Projection;

public final class ProjectionDelegateProxy extends RemoteProxy implements ProjectionProvider {
    public ProjectionDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IProjectionDelegate");
    }

    @Override
    public final Projection getProjection() throws RemoteException {
        Parcel result = transactForResult(3, obtainParcel());
        Projection proj = (Projection) ParcelUtils.readParcelable(result,
                Projection.CREATOR);
        result.recycle();
        return proj;
    }
}
