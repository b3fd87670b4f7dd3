/*
 * Retry callback for the no-connection dialog. It keeps the failed ApiResponse, and on retry it
 * passes that response's request tag to dispatchAction.
 */
package app.login2;

import app.maintenance.ui.NoConnectionDialogFragment;
import app.model3.ApiResponse;

public final class ActionListener implements NoConnectionDialogFragment.RetryListener {
    public final AccountNotFoundFragment fragment;
    public final ApiResponse response;

    public ActionListener(AccountNotFoundFragment accountNotFoundFragment, ApiResponse apiResponse) {
        this.fragment = accountNotFoundFragment;
        this.response = apiResponse;
    }

    @Override
    public final void onRetry() {
        AccountNotFoundFragment accountNotFoundFragment = this.fragment;
        AccountNotFoundFragment.Companion companion = AccountNotFoundFragment.companion;
        // dispatchAction re-runs the matching request; an unknown or null tag does nothing.
        accountNotFoundFragment.dispatchAction(this.response.requestTag);
    }
}
