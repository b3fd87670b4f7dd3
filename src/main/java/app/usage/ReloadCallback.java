/*
 * Retry hook for the no-connection dialog that asks the high usage alert fragment to fetch its
 * usage data again.
 */
package app.usage;

import app.maintenance.ui.NoConnectionDialogFragment;

public final class ReloadCallback implements NoConnectionDialogFragment.RetryListener {
    public final HighUsageAlertFragment fragment;

    @Override
    public final void onRetry() {
        fragment.fetchUsageData();
    }

    public ReloadCallback(HighUsageAlertFragment fragment) {
        this.fragment = fragment;
    }
}
