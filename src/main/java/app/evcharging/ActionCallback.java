/*
 * Retry handler for the no-connection dialog: it hands the stored response's action tag back to
 * the edit fragment, which runs the matching request again.
 */
package app.evcharging;

import app.maintenance.ui.NoConnectionDialogFragment;
import app.model3.ApiResponse;

public final class ActionCallback implements NoConnectionDialogFragment.RetryListener {
    public final EditEvFragment fragment;
    public final ApiResponse response;

    @Override
    public final void onRetry() {
        fragment.onApiAction(response.action);
    }

    public ActionCallback(EditEvFragment editEvFragment, ApiResponse apiResponse) {
        this.fragment = editEvFragment;
        this.response = apiResponse;
    }
}
