/*
 * Retry handler for the no-connection dialog, acting on behalf of QuietHoursFragment.
 */
package app.notifications2;

import app.maintenance.ui.NoConnectionDialogFragment;
import app.model3.ApiResponse;

import java.util.Objects;

// Repeats the request that failed, chosen by its tag.
public final class QuietHoursRetryListener implements NoConnectionDialogFragment.RetryListener {
    public final ApiResponse response;
    public final QuietHoursFragment fragment;

    @Override
    public final void onRetry() {
        // The tag of the failed response picks the call: "UPDATE_PREFERENCE" saves the preferences
        // again and "GET_TIMEZONES" refetches the time zones; a null or any other tag does
        // nothing, since Objects.equals accepts null.
        String requestTag = this.response.requestTag;
        if (Objects.equals(requestTag, "UPDATE_PREFERENCE")) {
            this.fragment.savePreferences();
        } else if (Objects.equals(requestTag, "GET_TIMEZONES")) {
            this.fragment.fetchTimeZones();
        }
    }

    public QuietHoursRetryListener(ApiResponse apiResponse, QuietHoursFragment quietHoursFragment) {
        this.response = apiResponse;
        this.fragment = quietHoursFragment;
    }
}
