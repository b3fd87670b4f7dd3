/*
 * Retry hook for the no-connection dialog. When the failed response's request tag is
 * "GET_PREFERRED_LOCATION", it reloads the fragment's preferred locations; any other tag is
 * ignored.
 */
package app.location3;

import app.maintenance.ui.NoConnectionDialogFragment;

import app.model3.ApiResponse;

import java.util.Objects;

public final class PreferredLocationRefreshListener implements NoConnectionDialogFragment.RetryListener {
    public final PreferredLocationFragment fragment;
    public final ApiResponse response;

    public PreferredLocationRefreshListener(PreferredLocationFragment fragment, ApiResponse response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public final void onRetry() {
        PreferredLocationFragment fragment = this.fragment;
        String requestTag = this.response.requestTag;
        // A null fragment throws here before any tag check.
        Objects.requireNonNull(fragment);
        // Objects.equals treats a null tag as no match, so a response without a tag triggers
        // nothing.
        if (Objects.equals(requestTag, "GET_PREFERRED_LOCATION")) {
            fragment.loadPreferredLocations();
        }

    }
}
