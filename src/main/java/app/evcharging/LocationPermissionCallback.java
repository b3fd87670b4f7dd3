/*
 * Fetches the device's position after the location settings prompt on a station detail screen and
 * stores it on the fragment as userLatLng. It acts only when the settings result is granted and
 * the activity still holds the location permissions. The LocationFinder is read from a shared
 * holder at callback time.
 */
package app.evcharging;

import android.location.Location;

import androidx.fragment.app.FragmentActivity;
import app.location4.LocationCallback;
import app.location4.LocationFinder;
import app.permission.PermissionGroups;
import com.google.android.gms.maps.model.LatLng;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class LocationPermissionCallback implements LocationFinder.SettingsCallback {
    public final StationDetailFragment fragment;
    /**
     * A Kotlin Ref holder shared with the code that created this callback, so the finder can be
     * set after construction; a null element skips the request.
     */
    public final Ref.ObjectRef<LocationFinder> clientHolder;

    public LocationPermissionCallback(StationDetailFragment fragment, Ref.ObjectRef<LocationFinder> clientHolder) {
        this.fragment = fragment;
        this.clientHolder = clientHolder;
    }

    @Override
    public final void onResult(boolean granted) {
        if (granted) {
            PermissionGroups.PermissionRequester requester = PermissionGroups.requester;
            FragmentActivity frag = this.fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(frag, "requireActivity()");
            if (requester.hasPermissions(frag, PermissionGroups.locationPermissions)) {
                LocationFinder client = this.clientHolder.element;
                if (client != null) {
                    client.requestLocation(new LocationCallback() {
                        @Override
                        public final void onLocation(Location location) {
                            // A null location leaves any earlier userLatLng in place.
                            if (location != null) {
                                LocationPermissionCallback.this.fragment.userLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                            }
                        }
                    });
                }
            }
        }
    }
}
