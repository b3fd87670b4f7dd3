/*
 * Retry handler for the connection-failure dialog on the email dialog. On retry it passes the
 * failed response's tag back to the dialog's sendForAction, so the same action is sent again.
 */
package app.ui;

import app.maintenance.ui.NoConnectionDialogFragment;
import app.model3.ApiResponse;

public final class FaqRetryCallback implements NoConnectionDialogFragment.RetryListener {
    public final SendEmailDialogFragment fragment;
    public final ApiResponse response;

    public FaqRetryCallback(SendEmailDialogFragment sendEmailDialogFragment, ApiResponse apiResponse) {
        this.fragment = sendEmailDialogFragment;
        this.response = apiResponse;
    }

    @Override
    public final void onRetry() {
        this.fragment.sendForAction(this.response.tag);
    }
}
