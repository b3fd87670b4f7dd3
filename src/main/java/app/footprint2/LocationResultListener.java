/*
 * Handles the result of the location settings check started by FootPrintFragment.loadFootPrint. In
 * either outcome, if no places are loaded, it fetches at once with the fragment's stored
 * coordinates, using 0 for both offset and limit. When the settings check passes it also requests
 * location permissions. Granting them makes LocationFinder look up the current position, and
 * CurrentLocationListener stores it and fetches again. Denial resets the default coordinates, and
 * a missing location shows a snackbar with a retry action.
 */
package app.footprint2;

import android.location.Location;

import androidx.fragment.app.FragmentActivity;

import app.footprint4.FootprintViewModel;
import app.location4.LocationCallback;
import app.location4.LocationFinder;
import app.metrics.codec.UiHelpers;
import app.permission.PermissionGroups;
import app.util2.CustomSnackbar;

import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.tatapower.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;

public final class LocationResultListener implements LocationFinder.SettingsCallback {
    public final FootPrintFragment fragment;

    /**
     * The fetch here does not wait for the permission request, so it uses whatever coordinates the
     * fragment holds at this moment.
     */
    @Override
    public final void onResult(boolean isGranted) {
        boolean isEmpty;
        int i = 0;
        FootprintViewModel footPrintViewModel;
        FootPrintFragment fragment;
        FootPrintFragment fragment2;
        if (isGranted) {
            PermissionGroups.PermissionRequester permissionRequester = PermissionGroups.requester;
            FragmentActivity activity = this.fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            // The permission request runs asynchronously, so the fetch below can still use the
            // default coordinates. A location found later updates the fields and fetches again.
            permissionRequester.requestPermissions(activity, PermissionGroups.locationPermissions, new LocationPermissionCallback(this.fragment));
            Collection footprint = this.fragment.footPrintResponse.places;
            isEmpty = footprint == null || footprint.isEmpty() ? true : false;
            if (isEmpty) {
                this.fragment.hideLoader();
                fragment2 = this.fragment;
                footPrintViewModel = fragment2.footPrintViewModel;
                if (footPrintViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("footPrintViewModel");
                    throw null;
                }
                footPrintViewModel.fetchGpsFootprint(fragment2.latitude, fragment2.longitude, i, (long) i);
            }
        } else {
            // The settings check failed, so no permission request is made and only the fallback
            // fetch runs.
            Collection footprint2 = this.fragment.footPrintResponse.places;
            isEmpty = footprint2 == null || footprint2.isEmpty() ? true : false;
            if (isEmpty) {
                this.fragment.hideLoader();
                fragment = this.fragment;
                footPrintViewModel = fragment.footPrintViewModel;
                if (footPrintViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("footPrintViewModel");
                    throw null;
                }
                footPrintViewModel.fetchGpsFootprint(fragment.latitude, fragment.longitude, i, (long) i);
            }
        }
    }

    public LocationResultListener(FootPrintFragment fragment) {
        this.fragment = fragment;
    }

    public static final class LocationPermissionCallback implements PermissionGroups.PermissionRequester.PermissionCallback {
        public final FootPrintFragment fragment;

        /**
         * Does nothing when the fragment has no locationClient, for example if loadFootPrint ran
         * while detached from an activity.
         */
        @Override
        public final void onGranted() {
            FootPrintFragment target = this.fragment;
            LocationFinder locationFinder = target.locationClient;
            if (locationFinder != null) {
                locationFinder.requestLocation(new CurrentLocationListener(target));
            }
        }

        /**
         * Restores the same coordinates the fragment starts with but does not fetch; any earlier
         * fetch already used them.
         */
        @Override
        public final void onDenied(List<PermissionDeniedResponse> deniedPermissions) {
            FootPrintFragment target = this.fragment;
            target.latitude = 28.0259;
            target.longitude = -82.5126;
        }

        public LocationPermissionCallback(FootPrintFragment fragment) {
            this.fragment = fragment;
        }

        public static final class CurrentLocationListener implements LocationCallback {
            public final FootPrintFragment fragment;

            /**
             * A null location shows a snackbar whose retry button uses FootPrintClickListener with
             * mode 1, and it returns quietly if the fragment is detached. A real location
             * overwrites the coordinates and always fetches with offset 0 and limit 0, even when
             * places are already loaded.
             */
            @Override
            public final void onLocation(Location location) {
                if (location == null) {
                    FootPrintFragment target = this.fragment;
                    FragmentActivity activity = target.getActivity();
                    if (activity == null) {
                        return;
                    }
                    String message = UiHelpers.getResourceString(GlobalAccess.Companion, R.string.error_in_getting_current_location, "GlobalAccess.getGlobalAp\u2026esources.getString(resId)");
                    String retryLabel = target.getMlString(R.string.ML_Retry);
                    CustomSnackbar.Companion.show$default(activity, message, 0, retryLabel, new FootPrintClickListener(target, 1), 228);
                    return;
                }
                this.fragment.latitude = location.getLatitude();
                this.fragment.longitude = location.getLongitude();
                FootprintViewModel footPrintViewModel = this.fragment.footPrintViewModel;
                if (footPrintViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("footPrintViewModel");
                    throw null;
                }
                footPrintViewModel.fetchGpsFootprint(this.fragment.latitude, this.fragment.longitude, 0, 0L);
            }

            public CurrentLocationListener(FootPrintFragment fragment) {
                this.fragment = fragment;
            }
        }
    }
}
