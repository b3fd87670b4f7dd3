package app.payment.map;

import app.billing4.PaymentLocation;
import app.map.cluster.ClusterIconProvider;

/**
 * Gives every payment location the same marker icon resource.
 */
public final class MarkerIconProvider implements ClusterIconProvider<PaymentLocation> {
    @Override
    public final int getBucket(PaymentLocation item) {
        return 2131230901;
    }
}
