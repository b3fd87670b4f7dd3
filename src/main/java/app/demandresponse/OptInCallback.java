/*
 * Retry hook for the no-connection dialog. When the user retries, it hands the failed response's
 * action name to DemandResponseListFragment.handleAction, which reloads the current tab or resends
 * the last opt-in/out request.
 */
package app.demandresponse;

import app.maintenance.ui.NoConnectionDialogFragment;
import app.model3.ApiResponse;

public final class OptInCallback implements NoConnectionDialogFragment.RetryListener {
    public final DemandResponseListFragment fragment;
    public final ApiResponse response;

    public OptInCallback(DemandResponseListFragment demandResponseListFragment, ApiResponse apiResponse) {
        this.fragment = demandResponseListFragment;
        this.response = apiResponse;
    }

    @Override
    public final void onRetry() {
        DemandResponseListFragment demandResponseListFragment = fragment;
        String action = response.action;
        DemandResponseListFragment.Companion companion = DemandResponseListFragment.companion;
        demandResponseListFragment.handleAction(action);
    }
}
