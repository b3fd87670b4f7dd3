/*
 * Retry hook for the no-connection dialog: on retry it hands the failed response's action name to
 * PaymentMethodsFragment.handleWalletEvent, which resends only the three wallet requests it
 * recognises.
 */
package app.wallet;

import app.maintenance.ui.NoConnectionDialogFragment;

import app.model3.ApiResponse;

public final class ConfirmCallback implements NoConnectionDialogFragment.RetryListener {
    public final PaymentMethodsFragment fragment;
    public final ApiResponse event;

    public ConfirmCallback(PaymentMethodsFragment paymentMethodsFragment, ApiResponse apiResponse) {
        this.fragment = paymentMethodsFragment;
        this.event = apiResponse;
    }

    @Override
    public final void onRetry() {
        PaymentMethodsFragment paymentMethodsFragment = this.fragment;
        String eventName = this.event.action;
        paymentMethodsFragment.handleWalletEvent(eventName);
    }
}
