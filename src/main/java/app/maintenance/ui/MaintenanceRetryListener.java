/*
 * Passes the no-connection dialog's retry callback on to a maintenance dialog, whose refreshLogin
 * then rechecks the site status.
 */
package app.maintenance.ui;

public final class MaintenanceRetryListener implements NoConnectionDialogFragment.RetryListener {
    public final MaintenanceDialogFragment fragment;

    public MaintenanceRetryListener(MaintenanceDialogFragment maintenanceDialogFragment) {
        this.fragment = maintenanceDialogFragment;
    }

    @Override
    public final void onRetry() {
        this.fragment.refreshLogin();
    }
}
