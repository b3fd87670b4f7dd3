/*
 * Contract for a screen that can display a list of payment locations.
 */
package app.payment.map;

import java.util.ArrayList;

import app.billing4.PaymentLocation;

public interface LocationsView {
    void showLocations(ArrayList<PaymentLocation> arrayList);
}
