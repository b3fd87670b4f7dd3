/*
 * Retry hook for the no-connection dialog. On retry, the request tag of the failed response is
 * passed back to the fragment's onPageCommand, which reissues the matching request.
 */
package app.evcharging;

import app.maintenance.ui.NoConnectionDialogFragment;
import app.model3.ApiResponse;

public final class ChargingCommandCallback implements NoConnectionDialogFragment.RetryListener {
    public final ChargingStationsFragment fragment;
    public final ApiResponse response;

    @Override
    public final void onRetry() {
        ChargingStationsFragment chargingStationsFragment = fragment;
        // If the tag is null or not a command onPageCommand knows, the retry does nothing.
        String command = response.requestTag;
        ChargingStationsFragment.Companion companion = ChargingStationsFragment.Companion;
        chargingStationsFragment.onPageCommand(command);
    }

    public ChargingCommandCallback(ChargingStationsFragment chargingStationsFragment, ApiResponse apiResponse) {
        fragment = chargingStationsFragment;
        response = apiResponse;
    }
}
