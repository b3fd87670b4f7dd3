package app.emailsettings;

import app.model.ActionCallback;

/**
 * Callback for dialogs that need a listener but should do nothing when the action is chosen.
 */
public final class NoOpCallback implements ActionCallback {
    public NoOpCallback() {
        super();
    }

    @Override
    public final void onAction() {
    }
}
