/*
 * Turns a one-off device location into the trip planner's start point. A null location only offers
 * a retry snackbar. A real fix is reverse geocoded into edtStartPoint, the source search icon is
 * shown, the source text watcher is attached and the raw coordinates are kept in sourceLatLng.
 * Every change lands on the owning TripPlannerFragment2, whose binding must still be set when a
 * real location arrives.
 */
package app.evcharging;

import android.location.Location;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.model.LatLng;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.tatapower.R;

import app.metrics.codec.UiHelpers;
import app.station.details.DropDownBinding;
import app.util2.AppUtils;
import app.util2.CustomSnackbar;

import kotlin.jvm.internal.Intrinsics;

public final class CurrentLocationCallback implements app.location4.LocationCallback {
    public final TripPlannerFragment2 owner;

    public CurrentLocationCallback(TripPlannerFragment2 tripPlannerFragment2) {
        this.owner = tripPlannerFragment2;
    }

    /**
     * A null location shows a snackbar with a retry action and leaves the start point as it was;
     * nothing is shown if the fragment is detached by then.
     */
    @Override 
    public void onLocation(Location p0) {
        TripPlannerFragment2 owner = this.owner;

        if (p0 == null) {
            FragmentActivity activity = owner.getActivity();
            if (activity == null) {
                return;
            }

            GlobalAccess.GlobalAccessCompanion companion = GlobalAccess.Companion;
            String errorMsg = UiHelpers.getResourceString(companion, R.string.error_in_getting_current_location,
                    "GlobalAccess.getGlobalAp\u2026esources.getString(resId)");
            String retry = UiHelpers.getResourceString(companion, R.string.retry,
                    "GlobalAccess.getGlobalAp\u2026esources.getString(resId)");

            CustomSnackbar.SnackbarUtils.show(activity, errorMsg, 0, retry,
                    new RouteClickListener(owner, 1), 228);
            return;
        }

        // The flag is set before the field is filled, so it reads true even when reverseGeocode
        // comes back with an empty string; SourceTextWatcher sets it back to false when the user
        // empties the field.
        owner.locationFetched = true;
        DropDownBinding binding = owner.binding;
        Intrinsics.checkNotNull(binding);

        // reverseGeocode can wait on the geocoder, and it returns "" on any failure, in which case
        // the start field is simply set to empty text.
        binding.edtStartPoint.setText(owner.reverseGeocode(
                Double.valueOf(p0.getLatitude()),
                Double.valueOf(p0.getLongitude())
        ));

        binding = owner.binding;
        Intrinsics.checkNotNull(binding);
        IconTextView txtSourceSearch = binding.txtSourceSearch;
        Intrinsics.checkNotNullExpressionValue(txtSourceSearch, "binding.txtSourceSearch");
        AppUtils.showView(txtSourceSearch);

        binding = owner.binding;
        Intrinsics.checkNotNull(binding);
        // The watcher is added only after setText, so the address written above does not pass
        // through it and no debounced place search is started for the current location.
        binding.edtStartPoint.addTextChangedListener(owner.sourceWatcher);
        // The coordinates come from the raw fix, not from the geocoded text, so the route start
        // stays exact even when the address is blank or shortened.
        owner.sourceLatLng = new LatLng(p0.getLatitude(), p0.getLongitude());
    }
}
