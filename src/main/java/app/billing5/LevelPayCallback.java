/*
 * Retry hook for the no-connection dialog that re-runs the level pay request named by the failed
 * response's action string on the fragment.
 */
package app.billing5;

import app.model3.ApiResponse;
import app.maintenance.ui.NoConnectionDialogFragment;

public final class LevelPayCallback implements NoConnectionDialogFragment.RetryListener {
    public final LevelPayFragment fragment;
    public final ApiResponse response;

    public LevelPayCallback(LevelPayFragment fragment, ApiResponse response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public final void onRetry() {
        fragment.handleLevelPayAction(response.action);
    }
}
