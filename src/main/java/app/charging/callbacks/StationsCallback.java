/*
 * Callback that hands a list of updated charging stations to its implementer.
 */
package app.charging.callbacks;

import com.pelnelio.scm.module.electric_vehicle.model.ChargingStationUpdated;

import java.util.ArrayList;

public interface StationsCallback {
    void onStationsReceived(ArrayList<ChargingStationUpdated> stations);
}
