/*
 * Forwards a retry from the no-connection dialog back to UpcomingBookingsFragment: onRetry takes
 * the request tag of the failed response and hands it to handleRequestResult, which reissues the
 * matching request.
 */
package app.booking4;

import app.maintenance.ui.NoConnectionDialogFragment;
import app.model3.ApiResponse;

public final class BookingRetryListener implements NoConnectionDialogFragment.RetryListener {
    public final UpcomingBookingsFragment fragment;
    public final ApiResponse response;

    public BookingRetryListener(UpcomingBookingsFragment fragment, ApiResponse response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public final void onRetry() {
        UpcomingBookingsFragment f = fragment;
        String requestTag = response.requestTag;
        int i = UpcomingBookingsFragment.NO_FLAGS;

        f.handleRequestResult(requestTag);
    }
}
