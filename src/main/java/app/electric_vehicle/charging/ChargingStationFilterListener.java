/*
 * Narrows the owner fragment's nearby stations to the charging level picked in the filter dialog,
 * then pushes the result to the map and list child fragments. The chosen type is stored on the
 * owner and the dialog is closed if it is still showing. A new list is then built from
 * nearbyStations and replaces chargingStations. Finally, each child found by tag that implements
 * StationsCallback receives the new list.
 */
package app.electric_vehicle.charging;

import androidx.fragment.app.Fragment;

import app.charging.callbacks.StationsCallback;

import com.pelnelio.scm.module.electric_vehicle.model.ChargingStationUpdated;

import java.util.ArrayList;

public final class ChargingStationFilterListener implements ChargingFilterFragment.OnFilterSelectedListener {
    public final EvChargingStationsFragment owner;

    public ChargingStationFilterListener(EvChargingStationsFragment evFragment) {
        this.owner = evFragment;
    }

    @Override
    public final void onFilterSelected(String filterType) {
        // Stored before the switch because the switch reads it back from the owner; a null type
        // would make the String switch throw a NullPointerException.
        owner.filterType = filterType;
        ChargingFilterFragment.Companion companion = ChargingFilterFragment.Companion;
        ChargingFilterFragment instance = companion.getInstance();
        if (instance.isVisible()) {
            instance.dismiss();
        }
        switch (owner.filterType) {
            case "Level1": {
                // A station is kept when its Level 1 value is non-null and non-empty, so a station
                // whose getLevel1() is "" is dropped. The Level2 and DC branches apply the same
                // test to their own field.
                ArrayList<ChargingStationUpdated> filtered = new ArrayList<>();
                int size = owner.nearbyStations.size();
                for (int index = 0; index < size; index++) {
                    String level1 = owner.nearbyStations.get(index).getLevel1();
                    if (!(level1 == null || level1.length() == 0)) {
                        filtered.add(owner.nearbyStations.get(index));
                    }
                }
                owner.chargingStations = filtered;
                break;
            }
            case "Level2": {
                ArrayList<ChargingStationUpdated> filtered = new ArrayList<>();
                int size = owner.nearbyStations.size();
                for (int index = 0; index < size; index++) {
                    String level2 = owner.nearbyStations.get(index).getLevel2();
                    if (!(level2 == null || level2.length() == 0)) {
                        filtered.add(owner.nearbyStations.get(index));
                    }
                }
                owner.chargingStations = filtered;
                break;
            }
            case "DC": {
                ArrayList<ChargingStationUpdated> filtered = new ArrayList<>();
                int size = owner.nearbyStations.size();
                for (int index = 0; index < size; index++) {
                    String dcCharger = owner.nearbyStations.get(index).getDcFastCharger();
                    if (!(dcCharger == null || dcCharger.length() == 0)) {
                        filtered.add(owner.nearbyStations.get(index));
                    }
                }
                owner.chargingStations = filtered;
                break;
            }
            case "All":
                // All assigns the nearbyStations list itself, not a copy, so both owner fields
                // then refer to the same list.
                owner.chargingStations = owner.nearbyStations;
                break;
            // An unrecognised type leaves chargingStations as it was, but the current list is
            // still sent to both children below.
            default:
                break;
        }
        Fragment listFragment = owner.getChildFragmentManager().findFragmentByTag("ChargingStationListFragment");
        Fragment mapFragment = owner.getChildFragmentManager().findFragmentByTag("ChargingStationMapFragment");
        // Either child may be absent or may not implement StationsCallback; each is checked on its
        // own, and the map is updated before the list.
        if (mapFragment instanceof StationsCallback) {
            ((StationsCallback) mapFragment).onStationsReceived(owner.chargingStations);
        }
        if (listFragment instanceof StationsCallback) {
            ((StationsCallback) listFragment).onStationsReceived(owner.chargingStations);
        }
    }
}
