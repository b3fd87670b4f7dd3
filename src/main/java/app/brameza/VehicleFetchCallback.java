/*
 * Retries a failed request from the no-connection dialog for the filter fragment, using the
 * response that failed. The fragment and response are captured when the callback is built, and
 * onRetry reads the response's request tag to choose what to re-run.
 */
package app.brameza;

import com.pelnelio.scm.galnotec.ev.dialog_fragments.EmChargingStationFilterFragment;

import kotlin.jvm.internal.Intrinsics;
import app.model3.ApiResponse;
import app.maintenance.ui.NoConnectionDialogFragment;

public final class VehicleFetchCallback implements NoConnectionDialogFragment.RetryListener {
    public final EmChargingStationFilterFragment fragment;
    public final ApiResponse response;

    public VehicleFetchCallback(EmChargingStationFilterFragment fragment, ApiResponse response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public final void onRetry() {
        EmChargingStationFilterFragment fragment = this.fragment;
        String requestTag = this.response.requestTag;
        // Only a vehicle-fetch failure triggers a refetch; any other tag, including null, makes
        // the retry a no-op.
        if (Intrinsics.areEqual(requestTag, "FETCH_FILTER_VEHICLE")) {
            fragment.fetchFilterVehicles();
        }
    }
}
