/*
 * Retry callback for the no-connection dialog, bound to one fragment and one failed API response.
 */
package app.electric_vehicle.charging;

import app.maintenance.ui.NoConnectionDialogFragment;
import app.model3.ApiResponse;

public final class RetryListener implements NoConnectionDialogFragment.RetryListener {

    public final EvChargingStationsFragment fragment;
    public final ApiResponse response;

    @Override
    public final void onRetry() {
        EvChargingStationsFragment evChargingStationsFragment = fragment;
        // The failed response's tag decides what is retried. handleApiError acts only on
        // GET_ELECTRIC_VEHICLE and ignores every other tag.
        String requestTag = response.requestTag;
        evChargingStationsFragment.handleApiError(requestTag);
    }

    public RetryListener(EvChargingStationsFragment evChargingStationsFragment, ApiResponse apiResponse) {
        fragment = evChargingStationsFragment;
        response = apiResponse;
    }
}
