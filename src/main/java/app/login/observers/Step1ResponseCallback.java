/*
 * Retry hook for the no-connection dialog: keeps the failed ApiResponse and, on retry, has
 * MfaStep1Fragment resend the request named by its apiName.
 */
package app.login.observers;

import app.maintenance.ui.NoConnectionDialogFragment;
import app.model3.ApiResponse;

public final class Step1ResponseCallback implements NoConnectionDialogFragment.RetryListener {
    public final ApiResponse response;
    public final MfaStep1Fragment fragment;

    @Override
    public void onRetry() {

        this.fragment.handleApiResponse(this.response.apiName);
    }


    public Step1ResponseCallback(MfaStep1Fragment _fragment, ApiResponse _response) {
        this.fragment = _fragment;
        this.response = _response;
    }
}
