/*
 * Callback contract for delivering the outcome of filtering payment locations.
 */
package app.payment.map;

import java.util.ArrayList;

import app.billing4.PaymentLocation;

public interface LocationsFilterCallback {
    void onLocationsFiltered(boolean clearGeoFence, ArrayList<PaymentLocation> locations, ArrayList<PaymentLocation> location);
}
