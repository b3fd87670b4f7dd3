/*
 * Reloads the high-usage alert fragment's usage data when the user retries from the no-connection
 * dialog. This is the same reload that the fragment's click listener runs.
 */
package app.limits;

import app.maintenance.ui.NoConnectionDialogFragment;

public final class RetryCallback implements NoConnectionDialogFragment.RetryListener {
    public final HighUsageAlertFragment owner;

    public RetryCallback(HighUsageAlertFragment highUsageAlertFragment) {
        this.owner = highUsageAlertFragment;
    }

    @Override // app.maintenance.ui.NoConnectionDialogFragment.RetryListener
    public void onRetry() {
        HighUsageAlertFragment highUsageAlertFragment = this.owner;
        int i = HighUsageAlertFragment.INITIAL_STATE;
        highUsageAlertFragment.loadUsage();
    }
}
