/*
 * Retry listener for the no-connection dialog. It holds an OtpFragment and an ApiResponse given at
 * construction, and onRetry touches only the response, never the fragment.
 */
package app.login.observers;

import app.maintenance.ui.NoConnectionDialogFragment;
import app.model3.ApiResponse;

public final class DismissCallback implements NoConnectionDialogFragment.RetryListener {
    public final OtpFragment fragment;
    public final ApiResponse response;

    public DismissCallback(OtpFragment fragment, ApiResponse apiResponse) {
        this.fragment = fragment;
        this.response = apiResponse;
    }

    @Override
    public final void onRetry() {
        // Reads the request tag only; no request is repeated from here.
        String requestTag = this.response.requestTag;
    }
}
