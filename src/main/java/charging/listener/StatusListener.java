/*
 * A single callback that receives the PlaceResult whenever a status change is reported.
 */
package charging.listener;

import app.booking3.PlaceResult;

public interface StatusListener {
    void onStatusChanged(PlaceResult placeResult);
}
