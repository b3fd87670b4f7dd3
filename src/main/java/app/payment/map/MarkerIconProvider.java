/*
 * Gives every payment location the same marker drawable as its bucket, ignoring the item's data.
 */
package app.payment.map;

import app.billing4.PaymentLocation;
import app.map.cluster.ClusterIconProvider;
import com.pelnelio.tatapower.R;

public final class MarkerIconProvider implements ClusterIconProvider<PaymentLocation> {
    @Override
    public final int getBucket(PaymentLocation item) {
        return R.drawable.payment_location_marker;
    }
}
