/*
 * Retry hook for the no-connection dialog on the preferred-location detail screen. When the user
 * retries, it repeats the delete only if the failed response carried the DELETE_PREFERRED_LOCATION
 * request tag.
 */
package app.location3;

import app.maintenance.ui.NoConnectionDialogFragment;

import app.model3.ApiResponse;

public final class DeleteConfirmCallback implements NoConnectionDialogFragment.RetryListener {
    public final PreferredLocationDetailFragment fragment;
    public final ApiResponse result;

    @Override
    public final void onRetry() {
        PreferredLocationDetailFragment preferredLocationDetailFragment = this.fragment;
        String str = this.result.requestTag;
        PreferredLocationDetailFragment.Companion companion = PreferredLocationDetailFragment.companion;
        // areEqual accepts a null tag, so a null or any other tag makes the retry do nothing at
        // all.
        if (kotlin.jvm.internal.Intrinsics.areEqual(str, "DELETE_PREFERRED_LOCATION")) {
            preferredLocationDetailFragment.removePreferredLocation();
        }
    }

    public DeleteConfirmCallback(PreferredLocationDetailFragment preferredLocationDetailFragment, ApiResponse apiResponse) {
        this.fragment = preferredLocationDetailFragment;
        this.result = apiResponse;
    }
}
