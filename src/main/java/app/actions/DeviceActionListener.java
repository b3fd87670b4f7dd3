/*
 * Retry hook for the no-connection dialog. onRetry passes the stored response's action string to
 * SmartHomeFragment.handleAction, so the same request is made again.
 */
package app.actions;

import app.maintenance.ui.NoConnectionDialogFragment;
import app.model3.ApiResponse;

public final class DeviceActionListener implements NoConnectionDialogFragment.RetryListener {
    public final SmartHomeFragment fragment;
    public final ApiResponse response;

    public DeviceActionListener(SmartHomeFragment fragment, ApiResponse response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public void onRetry() {
        this.fragment.handleAction(this.response.action);
    }
}
