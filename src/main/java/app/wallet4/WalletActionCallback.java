/*
 * Retry hook for the no-connection dialog. When the user retries, it runs the home fragment's
 * refresh again using the request tag of the response that failed.
 */
package app.wallet4;

import app.maintenance.ui.NoConnectionDialogFragment;
import app.model3.ApiResponse;

public final class WalletActionCallback implements NoConnectionDialogFragment.RetryListener {

    @Override
    public final void onRetry() {
        EvHomeFragment.handleRefreshAction(this.fragment, this.item.requestTag);
    }

    public WalletActionCallback(EvHomeFragment fragment, ApiResponse item) {
        this.fragment = fragment;
        this.item = item;
    }

    public final EvHomeFragment fragment;
    public final ApiResponse item;
}
