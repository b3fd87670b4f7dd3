/*
 * Declares remote factory calls that each return a RequestHandle for a camera change: a zoom step,
 * a fit to bounds, or a new centre with a zoom level.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import wrapper.RequestHandle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public interface CameraUpdateFactoryDelegate extends IInterface {
    RequestHandle zoomIn() throws RemoteException;

    RequestHandle newLatLngBounds(LatLngBounds bounds) throws RemoteException;

    RequestHandle newLatLngZoom(LatLng latLng, float zoom) throws RemoteException;
}
