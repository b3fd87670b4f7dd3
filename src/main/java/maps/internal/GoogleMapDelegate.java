/*
 * Declares the calls on a remote map object. Adding a ground overlay or a marker returns a handle
 * to the created object. moveCamera and animateCamera take a RequestHandle, the type that
 * CameraUpdateFactoryDelegate returns. Other calls read the camera position, the projection
 * provider and the UI settings, or change the map type, style, minimum zoom and traffic display.
 * The listener setters accept the callback interfaces whose stub classes appear in this package.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import wrapper.RequestHandle;
import com.google.android.gms.maps.model.CameraPosition;
import ipc.GroundOverlayHandle;
import ipc.MarkerHandle;
import model.GroundOverlayOptions;
import model.MapStyleOptions;
import model.MarkerOptions;

public interface GoogleMapDelegate extends IInterface {
    GroundOverlayHandle addGroundOverlay(GroundOverlayOptions options) throws RemoteException;

    MarkerHandle addMarker(MarkerOptions options) throws RemoteException;

    void animateCamera(RequestHandle update) throws RemoteException;

    void clear() throws RemoteException;

    CameraPosition getCameraPosition() throws RemoteException;

    /**
     * The returned provider's getProjection call yields a Projection read from the remote side.
     */
    ProjectionProvider getProjectionProvider() throws RemoteException;

    UiSettings getUiSettings() throws RemoteException;

    void moveCamera(RequestHandle update) throws RemoteException;

    void setMapType(int type) throws RemoteException;

    /**
     * Unlike the other setters, this one returns a boolean result from the remote side.
     */
    boolean setMapStyle(MapStyleOptions style) throws RemoteException;

    void setMinZoomPreference(float minZoom) throws RemoteException;

    void setTrafficEnabled(boolean enabled) throws RemoteException;

    void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) throws RemoteException;

    void setOnMapClickListener(OnMapClickListener listener) throws RemoteException;

    void setOnMapLoadedCallback(OnMapLoadedCallback cb) throws RemoteException;

    void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) throws RemoteException;

    void setOnCameraMoveListener(OnCameraMoveListener listener) throws RemoteException;

    void setOnCameraIdleListener(OnCameraIdleListener listener) throws RemoteException;

    void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) throws RemoteException;

    void setOnMarkerClickListener(OnMarkerClickListener listener) throws RemoteException;

    void setOnCameraMoveCanceledListener(OnCameraMoveCanceledListener listener) throws RemoteException;
}
