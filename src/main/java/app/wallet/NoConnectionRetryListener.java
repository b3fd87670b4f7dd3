/*
 * Retry hook for the no-connection dialog: it reissues on EzChargeFragment the request named by
 * the failed response's action, through handleCallbackAction, which ignores null and unknown
 * names.
 */
package app.wallet;

import app.maintenance.ui.NoConnectionDialogFragment;
import app.model3.ApiResponse;

public final class NoConnectionRetryListener implements NoConnectionDialogFragment.RetryListener {
    public final EzChargeFragment fragment;
    /**
     * The failed response, held so that the retry reads its action when the button is pressed.
     */
    public final ApiResponse response;

    public NoConnectionRetryListener(EzChargeFragment ezChargeFragment, ApiResponse apiResponse) {
        this.fragment = ezChargeFragment;
        this.response = apiResponse;
    }

    @Override
    public final void onRetry() {
        EzChargeFragment ezChargeFragment = this.fragment;
        String action = this.response.action;
        ezChargeFragment.handleCallbackAction(action);
    }
}
