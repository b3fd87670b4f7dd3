/*
 * Client side of the camera update factory. Each method writes its arguments into a parcel from
 * obtainParcel and sends it under a fixed transaction code through the RemoteProxy base. It then
 * reads a strong binder from the reply and wraps it as a RequestHandle. The reply is recycled only
 * after the binder has been read, so that read must stay before the recycle.
 */
package maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import wrapper.RequestHandle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import ipc.ParcelUtils;
import ipc.RemoteProxy;

public final class CameraUpdateFactoryDelegateProxy extends RemoteProxy implements CameraUpdateFactoryDelegate {
    public CameraUpdateFactoryDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
    }

    @Override
    public final RequestHandle zoomIn() throws RemoteException {
        Parcel data = obtainParcel();
        // zoomIn takes no argument but still sends the fixed float 0.001f as the request body
        // under code 5.
        data.writeFloat(0.001f);
        Parcel result = transactForResult(5, data);
        RequestHandle handle = RequestHandle.Stub.asInterface(
                result.readStrongBinder());
        result.recycle();
        return handle;
    }

    @Override
    public final RequestHandle newLatLngZoom(LatLng latLng, float zoom) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils.writeParcelable(data, latLng);
        data.writeFloat(zoom);
        Parcel result = transactForResult(9, data);
        RequestHandle handle = RequestHandle.Stub.asInterface(
                result.readStrongBinder());
        result.recycle();
        return handle;
    }

    @Override
    public final RequestHandle newLatLngBounds(LatLngBounds bounds) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils.writeParcelable(data, bounds);
        // The fixed int 250 is written after the bounds, so the order of these two writes is part
        // of what code 10 sends.
        data.writeInt(250);
        Parcel result = transactForResult(10, data);
        RequestHandle handle = RequestHandle.Stub.asInterface(
                result.readStrongBinder());
        result.recycle();
        return handle;
    }
}
