/*
 * Replays a failed request by passing the stored response's request type to
 * ElectricVehicleFragment.handleActionResult, which does nothing for null or unrecognised types.
 */
package app.electric_vehicle.charging;

import app.maintenance.ui.NoConnectionDialogFragment;
import app.model3.ApiResponse;

public final class RetryActionListener implements NoConnectionDialogFragment.RetryListener {
    public final ElectricVehicleFragment fragment;
    public final ApiResponse response;

    public RetryActionListener(ElectricVehicleFragment fragment, ApiResponse response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public void onRetry() {
        this.fragment.handleActionResult(this.response.requestType);
    }
}
