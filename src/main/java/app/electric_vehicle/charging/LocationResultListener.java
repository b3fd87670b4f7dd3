/*
 * Handles the position LocationFinder returns after permission is granted. A real location is
 * stored in the fragment's static coordinates and triggers fetchChargingStations. A null location
 * shows an error snackbar with a retry action.
 */
package app.electric_vehicle.charging;

import android.location.Location;

import androidx.fragment.app.FragmentActivity;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.tatapower.R;

import app.location4.LocationCallback;
import app.metrics.codec.UiHelpers;
import app.util2.CustomSnackbar;

public final class LocationResultListener implements LocationCallback {

    public final EvChargingStationsFragment fragment;

    @Override
    public final void onLocation(Location location) {
        // A null location while the fragment is detached does nothing, because the snackbar needs
        // an activity.
        if (location == null) {
            FragmentActivity requireActivity = fragment.getActivity();
            if (requireActivity == null) {
                return;
            }
            GlobalAccess.GlobalAccessCompanion globalAccessCompanion = GlobalAccess.Companion;
            String string = UiHelpers.getResourceString(globalAccessCompanion, R.string.error_in_getting_current_location, "GlobalAccess.getGlobalAp\u2026esources.getString(resId)");
            String string2 = UiHelpers.getResourceString(globalAccessCompanion, R.string.retry, "GlobalAccess.getGlobalAp\u2026esources.getString(resId)");
            EvChargingStationsFragment stationsFragment = fragment;
            // The retry action is a ViewTypeToggleListener with index 1. Its click calls
            // requestLocation, which repeats the whole settings, permission and location chain.
            CustomSnackbar.SnackbarUtils.show(requireActivity, string, 0, string2, new ViewTypeToggleListener(stationsFragment, 1), 228);
        } else {
            // Coordinates are written before the fetch because fetchChargingStations reads the
            // static fields.
            EvChargingStationsFragment.userLatitude = location.getLatitude();
            EvChargingStationsFragment.userLongitude = location.getLongitude();
            fragment.fetchChargingStations();
        }
    }

    public LocationResultListener(EvChargingStationsFragment evChargingStationsFragment) {
        fragment = evChargingStationsFragment;
    }
}
