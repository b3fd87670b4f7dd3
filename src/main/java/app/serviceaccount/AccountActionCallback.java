/*
 * Retry hook for the no-connection dialog: on retry it passes the failed response's action string
 * back to the fragment's handleAction, which re-runs the matching request.
 */
package app.serviceaccount;

import app.maintenance.ui.NoConnectionDialogFragment;
import app.model3.ApiResponse;

public final class AccountActionCallback implements NoConnectionDialogFragment.RetryListener {
    public final ServiceAccountDetailFragment fragment;
    public final ApiResponse response;

    public AccountActionCallback(ServiceAccountDetailFragment fragment, ApiResponse response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public final void onRetry() {
        fragment.handleAction(response.action);
    }
}
