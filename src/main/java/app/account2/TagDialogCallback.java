/*
 * Retry handler for the no-connection dialog: it replays the failed request by passing the saved
 * response's tag to fragment.handleTag, where a null or unknown tag does nothing.
 */
package app.account2;

import app.maintenance.ui.NoConnectionDialogFragment;
import app.model3.ApiResponse;

public final class TagDialogCallback implements NoConnectionDialogFragment.RetryListener {
    public final ServiceAccountFragment fragment;
    /**
     * The error response whose tag names the request to repeat.
     */
    public final ApiResponse response;

    @Override
    public final void onRetry() {
        ServiceAccountFragment fragment = this.fragment;
        String tag = response.tag;
        ServiceAccountFragment.Companion companion = ServiceAccountFragment.COMPANION;
        fragment.handleTag(tag);
    }

    public TagDialogCallback(ServiceAccountFragment serviceAccountFragment, ApiResponse apiResponse) {
        this.fragment = serviceAccountFragment;
        this.response = apiResponse;
    }
}
