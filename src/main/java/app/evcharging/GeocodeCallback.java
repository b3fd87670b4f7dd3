package app.evcharging;

import android.location.Address;
import android.location.Geocoder;

import kotlin.jvm.internal.Ref;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stores the geocoder's result in the shared holder. The caller waits with await() for the result
 * or the error before it reads that holder.
 */
public final class GeocodeCallback implements Geocoder.GeocodeListener {
    public final Ref.ObjectRef<List<Address>> result;
    private final CountDownLatch done = new CountDownLatch(1);

    public GeocodeCallback(Ref.ObjectRef<List<Address>> adapterRef) {
        this.result = adapterRef;
    }

    @Override
    public void onGeocode(List<Address> addresses) {
        try {
            Intrinsics.checkNotNullParameter(addresses, "p0");
            this.result.element = addresses;
        } finally {
            done.countDown();
        }
    }

    @Override
    public void onError(String errorMessage) {
        done.countDown();
    }

    /** Waits until the result or the error has come; false when the wait is interrupted. */
    public boolean await() {
        try {
            done.await();
            return true;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }
}
