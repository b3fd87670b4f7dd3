/*
 * ActionCallback whose onAction does nothing, for callers that need a callback.
 */
package app.actions;

import app.model.ActionCallback;

public final class EmptyCallback implements ActionCallback {
    @Override
    public void onAction() {
    }
}
