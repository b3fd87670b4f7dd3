/*
 * Remote source of the map's current Projection.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import model.Projection;

public interface ProjectionProvider extends IInterface {
    Projection getProjection() throws RemoteException;
}
