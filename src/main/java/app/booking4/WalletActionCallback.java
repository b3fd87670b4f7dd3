/*
 * Retries a failed request when the no-connection dialog's retry is pressed. It passes the
 * response's tag to BookingConfirmFragment.dispatchService, which reissues the matching request
 * from current state.
 */
package app.booking4;

import app.maintenance.ui.NoConnectionDialogFragment;
import app.model3.ApiResponse;

public final class WalletActionCallback implements NoConnectionDialogFragment.RetryListener {
    public final BookingConfirmFragment fragment;
    public final ApiResponse response;

    public WalletActionCallback(BookingConfirmFragment fragment, ApiResponse response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public final void onRetry() {
        BookingConfirmFragment bookingConfirmFragment = this.fragment;
        String tag = this.response.tag;
        bookingConfirmFragment.dispatchService(tag);
    }
}
