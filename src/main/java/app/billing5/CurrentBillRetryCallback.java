package app.billing5;

import app.model3.ApiResponse;
import app.maintenance.ui.NoConnectionDialogFragment;

/**
 * Retry hook for the no-connection dialog. It replays the failed request by its response tag.
 */
public final class CurrentBillRetryCallback implements NoConnectionDialogFragment.RetryListener {
    public final ApiResponse response;
    public final CurrentBillFragment fragment;

    /**
     * The response is kept whole, and its tag is read only when the retry fires, not when the
     * callback is built.
     */
    public CurrentBillRetryCallback(CurrentBillFragment currentBillFragment, ApiResponse apiResponse) {
        this.fragment = currentBillFragment;
        this.response = apiResponse;
    }

    @Override // app.maintenance.ui.NoConnectionDialogFragment.RetryListener
    public final void onRetry() {
        // The tag must be one that handleAction recognises. Any other tag does nothing.
        this.fragment.handleAction(this.response.tag);
    }
}
