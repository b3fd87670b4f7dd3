package app.billing5;

import app.maintenance.ui.NoConnectionDialogFragment;
import app.model3.ApiResponse;

/**
 * Retry handler for the no-connection dialog. It replays the action named by the response's
 * request tag through handleAction.
 */
public final class DirectDebitRetryCallback implements NoConnectionDialogFragment.RetryListener {
    public final DirectDebitFragment fragment;
    public final ApiResponse response;

    public DirectDebitRetryCallback(DirectDebitFragment directDebitFragment, ApiResponse apiResponse) {
        this.fragment = directDebitFragment;
        this.response = apiResponse;
    }

    @Override
    public final void onRetry() {
        DirectDebitFragment directDebitFragment = this.fragment;
        // This reads requestTag, at retry time, and hands it to handleAction unchanged.
        String message = this.response.requestTag;
        directDebitFragment.handleAction(message);
    }
}
