/*
 * Handles a remote map click for code 1 by reading the clicked LatLng from the parcel and passing
 * it to the listener of the OnMapClickAdapter subclass. Other codes return false. No data may
 * follow the LatLng, or enforceNoDataAvail rejects the call.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import ipc.ParcelUtils;
import ipc.RemoteStub;

public abstract class OnMapClickListenerStub extends RemoteStub implements OnMapClickListener {
    public OnMapClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMapClickListener");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply)
            throws RemoteException {
        if (code != 1) return false;
        LatLng latLng = (LatLng) ParcelUtils.readParcelable(data, LatLng.CREATOR);
        ParcelUtils.enforceNoDataAvail(data);
        ((adapters.OnMapClickAdapter) this).listener.onMapClick(latLng);
        reply.writeNoException();
        return true;
    }
}
