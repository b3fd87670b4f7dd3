/*
 * Retry hook used by SearchResponseObserver's no-connection dialog. On retry it asks the
 * preferred-location dialog to dispatch again the request named by the failed response's tag,
 * without filtering the tag.
 */
package app.location3;

import app.maintenance.ui.NoConnectionDialogFragment;

import app.model3.ApiResponse;

public final class RemoveConfirmCallback implements NoConnectionDialogFragment.RetryListener {
    public final PreferredLocationDialog fragment;
    public final ApiResponse result;

    @Override
    public final void onRetry() {
        PreferredLocationDialog preferredLocationDialog = this.fragment;
        String str = this.result.requestTag;
        PreferredLocationDialog.Companion companion = PreferredLocationDialog.companion;
        // Whatever tag the stored response carries goes to dispatchApiAction unchanged, including
        // null.
        preferredLocationDialog.dispatchApiAction(str);
    }

    public RemoveConfirmCallback(PreferredLocationDialog preferredLocationDialog, ApiResponse apiResponse) {
        this.fragment = preferredLocationDialog;
        this.result = apiResponse;
    }
}
