/*
 * Reloads the fragment's accounts when retry is pressed on the no-connection dialog, keeping no
 * other state.
 */
package app.paperless;

import app.maintenance.ui.NoConnectionDialogFragment;

public final class RefreshCallback implements NoConnectionDialogFragment.RetryListener {
    public final ServiceAccountFragment fragment;

    public RefreshCallback(ServiceAccountFragment obj) {
        this.fragment = obj;
    }

    @Override
    public final void onRetry() {
        this.fragment.reloadAccounts();
    }
}
