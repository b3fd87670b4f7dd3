/*
 * Retry handler for the no-connection dialog: on retry it passes the action name stored on the
 * failed API response back to the add-money fragment, which rebuilds and resends the matching
 * request.
 */
package app.wallet;

import app.maintenance.ui.NoConnectionDialogFragment;
import app.model3.ApiResponse;

public final class AddMoneyCallback implements NoConnectionDialogFragment.RetryListener {
    public final AddMoneyFragment fragment;

    public final ApiResponse response;

    public AddMoneyCallback(AddMoneyFragment fragment, ApiResponse response) {
        this.fragment=fragment;
        this.response=response;
    }

    @Override
    public final void onRetry() {
        AddMoneyFragment fragment=this.fragment;
        String actionName=this.response.action;
        AddMoneyFragment.ArgsFactory argsFactory = AddMoneyFragment.companion;
        fragment.dispatchApiResult(actionName);
    }
}
