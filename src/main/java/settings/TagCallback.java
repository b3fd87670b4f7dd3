/*
 * Retry hook for the no-connection dialog. It resends the request behind the failed response by
 * passing that response's requestTag to AppSettingsFragment.onHandleRequestTag, which acts only on
 * the get-settings and save-settings tags.
 */
package settings;

import app.maintenance.ui.NoConnectionDialogFragment;
import app.model3.ApiResponse;

public final class TagCallback implements NoConnectionDialogFragment.RetryListener {
    public final AppSettingsFragment fragment;
    public final ApiResponse response;

    @Override
    public final void onRetry() {
        AppSettingsFragment settingsFragment = fragment;
        String tag = response.requestTag;
        settingsFragment.onHandleRequestTag(tag);
    }

    public TagCallback(AppSettingsFragment fragment, ApiResponse response) {
        this.fragment = fragment;
        this.response = response;
    }
}
