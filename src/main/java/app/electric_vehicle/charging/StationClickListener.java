/*
 * Handles a tap on a station row in ChargingStationListFragment by sending an event through the
 * fragment's comm listener to open the station detail screen.
 */
package app.electric_vehicle.charging;

import com.pelnelio.scm.module.electric_vehicle.model.ChargingStationUpdated;

import java.util.ArrayList;

import electricvehicle.adapter.ChargingStationAdapter;
import checks.NullChecks;
import app.callbacks2.EventListener;

public final class StationClickListener implements ChargingStationAdapter.StationSelectionListener {

    public final ChargingStationListFragment fragment;

    @Override
    public final void onStationClick(ChargingStationUpdated chargingStation) {
        NullChecks.checkParameterIsNotNull(chargingStation, "chargingStation");
        // The detail screen receives a list, so the single clicked station is wrapped in a new list
        // of size 1.
        ArrayList<ChargingStationUpdated> list = new ArrayList<ChargingStationUpdated>();
        list.add(chargingStation);
        ChargingStationListFragment listFragment = fragment;
        // With no comm listener set, the tap is ignored.
        EventListener commListener = listFragment.getCommListener();
        if (commListener != null) {
            // The event name selects the detail screen. Its arguments carry the station's
            // position, the one-element list and false for the final flag.
            commListener.onEvent("EV_CHARGING_STATION_DETAIL", ChargingStationDetailFragment.Companion.createArguments(chargingStation.getPosition(), list, false));
        }
    }

    public StationClickListener(ChargingStationListFragment chargingStationListFragment) {
        fragment = chargingStationListFragment;
    }
}
