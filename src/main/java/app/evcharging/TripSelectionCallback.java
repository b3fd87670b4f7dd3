/*
 * Retry listener for the no-connection dialog that holds the trip planner fragment and the failed
 * API response. onRetry reads the response's request tag and throws if the fragment is null.
 */
package app.evcharging;

import app.model3.ApiResponse;
import app.maintenance.ui.NoConnectionDialogFragment;

import java.util.Objects;

public final class TripSelectionCallback implements NoConnectionDialogFragment.RetryListener {
    public final TripPlannerFragment2 fragment;
    public final ApiResponse response;

    public TripSelectionCallback(TripPlannerFragment2 p0, ApiResponse p1) {
        this.fragment = p0;
        this.response = p1;
    }

    @Override 
    public void onRetry() {
        TripPlannerFragment2 f = this.fragment;
        String path = this.response.requestTag;

        TripPlannerFragment2.Companion companion = TripPlannerFragment2.Companion;
        Objects.requireNonNull(f);
    }
}
