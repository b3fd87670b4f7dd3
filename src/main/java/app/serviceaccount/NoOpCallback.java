/*
 * An ActionCallback whose onAction does nothing when invoked.
 */
package app.serviceaccount;

import app.model.ActionCallback;

public final class NoOpCallback implements ActionCallback {
    @Override
    public final void onAction() {
    }
}
