/*
 * Finishes the activity that hosts the given BookingConfirmFragment whenever onAction is called;
 * ChargeResultObserver sets it as the booking-success dialog's listener.
 */
package app.booking4;

import app.model.ActionCallback;

public final class ActivityFinishListener implements ActionCallback {
    public final BookingConfirmFragment fragment;

    public ActivityFinishListener(BookingConfirmFragment bookingConfirmFragment) {
        this.fragment = bookingConfirmFragment;
    }

    @Override
    public final void onAction() {
        this.fragment.requireActivity().finish();
    }
}
