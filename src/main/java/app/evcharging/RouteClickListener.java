/*
 * Click listener for TripPlannerFragment2. Kind 0 shows the loader and asks the view model for
 * en-route directions between the fragment's source and destination coordinates; any other kind
 * asks the fragment to request the device location. The directions result is not handled here but
 * comes back through the view model.
 */
package app.evcharging;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;

import ev.charging.viewmodel.EvChargingViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class RouteClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Source and destination coordinates are read from this fragment at click time.
     */
    public final TripPlannerFragment2 fragment;

    public RouteClickListener(TripPlannerFragment2 tripPlannerFragment2, int kind) {
        this.kind = kind;
        this.fragment = tripPlannerFragment2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EvChargingViewModel viewModel;
        double sourceLatitude;
        double sourceLongitude;
        double destLatitude;
        double destLongitude;
        int kind = this.kind;
        TripPlannerFragment2 tripPlannerFragment2 = this.fragment;
        switch (kind) {
            case 0:
                TripPlannerFragment2.Companion companion = TripPlannerFragment2.Companion;
                Intrinsics.checkNotNullParameter(tripPlannerFragment2, "this$0");
                // The loader is shown before the request starts; the response observer handles
                // what follows.
                tripPlannerFragment2.showLoader();
                // Both sourceLatLng and destLatLng must be set before this click;
                // Intrinsics.checkNotNull throws NullPointerException if either is null.
                viewModel = tripPlannerFragment2.getViewModel();
                LatLng latLng = tripPlannerFragment2.sourceLatLng;
                Intrinsics.checkNotNull(latLng);
                sourceLatitude = latLng.latitude;
                LatLng latLng2 = tripPlannerFragment2.sourceLatLng;
                Intrinsics.checkNotNull(latLng2);
                sourceLongitude = latLng2.longitude;
                LatLng latLng3 = tripPlannerFragment2.destLatLng;
                Intrinsics.checkNotNull(latLng3);
                destLatitude = latLng3.latitude;
                LatLng latLng4 = tripPlannerFragment2.destLatLng;
                Intrinsics.checkNotNull(latLng4);
                destLongitude = latLng4.longitude;
                // Arguments go in the order source latitude, source longitude, destination
                // latitude, destination longitude.
                viewModel.fetchEnrouteDirections(sourceLatitude, sourceLongitude, destLatitude, destLongitude);
                return;
            default:
                Intrinsics.checkNotNullParameter(tripPlannerFragment2, "this$0");
                TripPlannerFragment2.Companion companion2 = TripPlannerFragment2.Companion;
                // The default branch only starts the location request; it does not touch the route
                // fields.
                tripPlannerFragment2.requestLocation();
                return;
        }
    }
}
