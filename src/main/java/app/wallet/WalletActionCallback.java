/*
 * Retries the wallet request for a no-connection dialog, but only when the failed response carried
 * the GET_WALLET_DETAILS request tag; any other tag does nothing.
 */
package app.wallet;

import app.maintenance.ui.NoConnectionDialogFragment;

import app.model3.ApiResponse;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class WalletActionCallback implements NoConnectionDialogFragment.RetryListener {
    public final PendingPaymentsFragment fragment;
    public final ApiResponse response;

    public WalletActionCallback(PendingPaymentsFragment fragment, ApiResponse response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public final void onRetry() {
        PendingPaymentsFragment pendingPaymentsFragment = this.fragment;
        String requestId = this.response.requestTag;
        Objects.requireNonNull(pendingPaymentsFragment);
        // areEqual is an exact comparison that accepts nulls, so a null tag just skips the retry.
        if (Intrinsics.areEqual(requestId, "GET_WALLET_DETAILS")) {
            pendingPaymentsFragment.fetchWalletDetails();
        }
    }
}
