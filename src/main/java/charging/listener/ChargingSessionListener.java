/*
 * Callbacks for a start, a stop and each PlaceResult update of a session.
 */
package charging.listener;

import app.booking3.PlaceResult;

public interface ChargingSessionListener {
    void onSessionUpdate(PlaceResult placeResult);

    void onStart();

    void onStop();
}
