/*
 * Re-sends a stored action to the charging fragment when the no-connection dialog asks for a
 * retry, so the step that failed runs again.
 */
package app.charge;

import app.maintenance.ui.NoConnectionDialogFragment;
import app.model3.ApiResponse;

public final class CommandCallback implements NoConnectionDialogFragment.RetryListener {

    public final WelteRenPersonaFragment fragment;

    public final ApiResponse response;

    public CommandCallback(WelteRenPersonaFragment welteRenPersonaFragment, ApiResponse apiResponse) {
        this.fragment = welteRenPersonaFragment;
        this.response = apiResponse;
    }

    @Override
    public final void onRetry() {
        WelteRenPersonaFragment welteRenPersonaFragment = fragment;
        String action = response.action;
        WelteRenPersonaFragment.Companion companion = WelteRenPersonaFragment.Companion;
        // onAction ignores a null or unrecognised action, so a response that carries none of its
        // three known names makes the retry do nothing.
        welteRenPersonaFragment.onAction(action);
    }
}
