package charging.listener;

import com.pelnelio.scm.galnotec.ev.model.EMChargingStationUpdated;

import java.util.ArrayList;

/** A screen that shows the charging stations and can be handed a new list of them. */
public interface StationsUpdatable {
    /**
     * moveCamera says whether the map camera should also move to fit the new stations.
     */
    void resetStations(ArrayList<EMChargingStationUpdated> stations, boolean moveCamera);
}
