/*
 * Restores the full station list when the search field is cleared. On each text change the text is
 * converted to a string. If AppUtils treats it as empty and allStations has entries, allStations
 * becomes both chargingStations and nearbyStations on the owner. It is then delivered to the child
 * fragment for the current view mode. Non-empty text is not acted on here.
 */
package app.electric_vehicle.charging;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.fragment.app.Fragment;

import app.charging.callbacks.StationsCallback;
import app.util2.AppUtils;

import com.pelnelio.scm.module.electric_vehicle.model.ChargingStationUpdated;

import java.util.ArrayList;

public final class ChargingStationSearchWatcher implements TextWatcher {
    public final EvChargingStationsFragment owner;

    public ChargingStationSearchWatcher(EvChargingStationsFragment evFragment) {
        this.owner = evFragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // A null sequence is treated as an empty string, so it also triggers the reset.
        String input = sequence != null ? sequence.toString() : null;
        if (input == null) {
            input = "";
        }
        if (AppUtils.isEmptyValue(input)) {
            Fragment listFragment = owner.getChildFragmentManager().findFragmentByTag("ChargingStationListFragment");
            Fragment mapFragment = owner.getChildFragmentManager().findFragmentByTag("ChargingStationMapFragment");
            ArrayList<ChargingStationUpdated> allStations = owner.allStations;
            boolean noStations = true;
            // A null or empty allStations leaves the owner's lists and both children untouched.
            if (allStations != null && (!allStations.isEmpty())) {
                noStations = false;
            }
            if (!noStations) {
                EvChargingStationsFragment evFragment = owner;
                ArrayList<ChargingStationUpdated> stations = evFragment.allStations;
                evFragment.chargingStations = stations;
                evFragment.nearbyStations = stations;
                // Only one child is notified: the list fragment when viewMode is 2, otherwise the
                // map fragment, so the other keeps the stations it last received.
                if (evFragment.viewMode == 2) {
                    if (listFragment instanceof StationsCallback) {
                        ((StationsCallback) listFragment).onStationsReceived(stations);
                    }
                } else {
                    if (mapFragment instanceof StationsCallback) {
                        ((StationsCallback) mapFragment).onStationsReceived(stations);
                    }
                }
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
