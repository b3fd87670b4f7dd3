/*
 * Implements ActionCallback with an onAction that does nothing.
 */
package app.message;

import app.model.ActionCallback;

public final class NoOpListener implements ActionCallback {
    @Override
    public final void onAction() {
    }
}
