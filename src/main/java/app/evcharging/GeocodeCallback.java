package app.evcharging;

import android.location.Address;
import android.location.Geocoder;

import kotlin.jvm.internal.Ref;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stores the geocoder's result in the shared holder. The caller reads that holder right after
 * starting the lookup.
 */
public final class GeocodeCallback implements Geocoder.GeocodeListener {
    public final Ref.ObjectRef<List<Address>> result;

    public GeocodeCallback(Ref.ObjectRef<List<Address>> adapterRef) {
        this.result = adapterRef;
    }

    @Override
    public void onGeocode(List<Address> addresses) {
        Intrinsics.checkNotNullParameter(addresses, "p0");
        this.result.element = addresses;
    }
}
