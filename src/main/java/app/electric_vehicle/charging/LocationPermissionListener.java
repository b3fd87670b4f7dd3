/*
 * Receives the result of the location permission request started by
 * EvChargingStationsFragment.requestLocation. When permission is granted, it asks the fragment's
 * LocationFinder for a position, which is delivered to LocationResultListener. When permission is
 * denied, it writes fixed coordinates into the fragment's static fields and starts no fetch.
 */
package app.electric_vehicle.charging;

import com.karumi.dexter.listener.PermissionDeniedResponse;

import java.util.List;

import app.location4.LocationFinder;
import app.permission.PermissionGroups;

public final class LocationPermissionListener implements PermissionGroups.PermissionRequester.PermissionCallback {

    public final EvChargingStationsFragment fragment;

    @Override
    public final void onGranted() {
        EvChargingStationsFragment stationsFragment = fragment;
        LocationFinder locationFinder = stationsFragment.locationHelper;
        // locationHelper is null if the fragment was never attached when requestLocation ran, and
        // then no location is requested.
        if (locationFinder != null) {
            locationFinder.requestLocation(new LocationResultListener(stationsFragment));
        }
    }

    @Override
    public final void onDenied(List<PermissionDeniedResponse> deniedResponses) {
        // Fallback coordinates used when location permission is denied.
        EvChargingStationsFragment.userLatitude = 28.0259;
        EvChargingStationsFragment.userLongitude = -82.5126;
    }

    public LocationPermissionListener(EvChargingStationsFragment evChargingStationsFragment) {
        fragment = evChargingStationsFragment;
    }
}
