/*
 * Implements ActionCallback with an onAction that does nothing when called.
 */
package app.emailsettings;

import app.model.ActionCallback;

public final class NoOpCallback implements ActionCallback {
    public NoOpCallback() {
    }

    @Override
    public final void onAction() {
    }
}
