/*
 * Retry handler for the no-connection dialog. On retry, the fragment dispatches the action string
 * of the API response captured at construction again.
 */
package app.feedback2;

import app.model3.ApiResponse;
import app.maintenance.ui.NoConnectionDialogFragment;

public final class SlotSelectCallback implements NoConnectionDialogFragment.RetryListener {
    public final ApiResponse response;
    public final WelteRenFragment fragment;

    public SlotSelectCallback(WelteRenFragment welteRenFragment, ApiResponse apiResponse) {
        this.fragment = welteRenFragment;
        this.response = apiResponse;
    }

    @Override
    public final void onRetry() {
        WelteRenFragment welteRenFragment = this.fragment;
        String str = this.response.action;
        WelteRenFragment.Companion companion = WelteRenFragment.Companion;
        welteRenFragment.dispatchAction(str);
    }
}
