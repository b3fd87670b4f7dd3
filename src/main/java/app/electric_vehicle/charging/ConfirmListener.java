/*
 * Retry callback for the no-connection dialog that replays the failed request by passing the
 * stored response's action to ElectricVehicleDetailFragment.onResultReceived, which acts only on
 * the add/update action.
 */
package app.electric_vehicle.charging;

import app.maintenance.ui.NoConnectionDialogFragment;
import app.model3.ApiResponse;

public final class ConfirmListener implements NoConnectionDialogFragment.RetryListener {

    public final ElectricVehicleDetailFragment fragment;

    public final ApiResponse response;

    public ConfirmListener(ElectricVehicleDetailFragment electricVehicleDetailFragment, ApiResponse response) {
        this.fragment = electricVehicleDetailFragment;
        this.response = response;
    }

    @Override
    public final void onRetry() {
        fragment.onResultReceived(response.action);
    }
}
