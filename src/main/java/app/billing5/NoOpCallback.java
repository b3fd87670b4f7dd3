/*
 * ActionCallback whose onAction does nothing when invoked.
 */
package app.billing5;

import app.model.ActionCallback;

public final class NoOpCallback implements ActionCallback {
    @Override
    public final void onAction() {
        // Intentionally empty.
    }
}
