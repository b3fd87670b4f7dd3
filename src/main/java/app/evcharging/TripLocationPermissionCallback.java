package app.evcharging;

import com.karumi.dexter.listener.PermissionDeniedResponse;

import app.location4.LocationFinder;
import app.station.details.DropDownBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TripLocationPermissionCallback implements app.permission.PermissionGroups.PermissionRequester.PermissionCallback {
    public final TripPlannerFragment2 fragment;

    public TripLocationPermissionCallback(TripPlannerFragment2 tripPlannerFragment2) {
        this.fragment = tripPlannerFragment2;
    }

    /**
     * Does nothing when the finder was never created, that is, when there was no activity.
     */
    @Override 
    public void onGranted() {
        TripPlannerFragment2 f = this.fragment;
        LocationFinder finder = f.locationClient;
        if (finder != null) {
            // The fix reaches the fragment through CurrentLocationCallback.
            finder.requestLocation(new CurrentLocationCallback(f));
        }
    }

    /**
     * Without permission there is no location fix. Both watchers are attached so the user can type
     * both points.
     */
    @Override 
    public void onDenied(List<PermissionDeniedResponse> p0) {
        DropDownBinding b1 = this.fragment.binding;
        // This throws if the fragment's binding is already cleared when the denial arrives.
        Intrinsics.checkNotNull(b1);
        b1.edtStartPoint.addTextChangedListener(this.fragment.sourceWatcher);
        DropDownBinding b2 = this.fragment.binding;
        Intrinsics.checkNotNull(b2);
        b2.edtEndPoint.addTextChangedListener(this.fragment.destinationWatcher);
    }
}
