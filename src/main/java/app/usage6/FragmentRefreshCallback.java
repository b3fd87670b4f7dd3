/*
 * Retry listener for the no-connection dialog that asks the high usage alert fragment to reload
 * its alert data. This is the same call FragmentClickListener makes for non-zero types.
 */
package app.usage6;

import app.maintenance.ui.NoConnectionDialogFragment;

public final class FragmentRefreshCallback implements NoConnectionDialogFragment.RetryListener {
    public final HighUsageAlertDialogFragment fragment;

    public FragmentRefreshCallback(HighUsageAlertDialogFragment rv) {
        this.fragment = rv;
    }

    @Override
    public final void onRetry() {
        this.fragment.reloadAlertData();
    }
}
