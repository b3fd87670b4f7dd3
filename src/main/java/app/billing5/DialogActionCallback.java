/*
 * Retry listener for the no-connection dialog: onRetry passes the failed response's tag to
 * PayBillFragment.handleTagResult, which resends the request matching that tag.
 */
package app.billing5;

import app.maintenance.ui.NoConnectionDialogFragment;
import app.model3.ApiResponse;

public final class DialogActionCallback implements NoConnectionDialogFragment.RetryListener {
    public final PayBillFragment fragment;
    public final ApiResponse response;

    public DialogActionCallback(PayBillFragment fragment, ApiResponse response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public final void onRetry() {
        fragment.handleTagResult(response.tag);
    }
}
