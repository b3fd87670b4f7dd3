/*
 * Retry hook used by PlacesResponseObserver's no-connection dialog. On retry it passes the failed
 * response's request tag back to the preferred-location dialog's dispatchApiAction, exactly as
 * RemoveConfirmCallback does.
 */
package app.location3;

import app.maintenance.ui.NoConnectionDialogFragment;

import app.model3.ApiResponse;

public final class ResetConfirmCallback implements NoConnectionDialogFragment.RetryListener {
    public final PreferredLocationDialog fragment;
    public final ApiResponse result;

    @Override
    public final void onRetry() {
        PreferredLocationDialog preferredLocationDialog = this.fragment;
        String str = this.result.requestTag;
        PreferredLocationDialog.Companion companion = PreferredLocationDialog.companion;
        // No tag check here, unlike DeleteConfirmCallback; any tag is dispatched again as it
        // stands.
        preferredLocationDialog.dispatchApiAction(str);
    }

    public ResetConfirmCallback(PreferredLocationDialog preferredLocationDialog, ApiResponse apiResponse) {
        this.fragment = preferredLocationDialog;
        this.result = apiResponse;
    }
}
