/*
 * Action callback whose onAction does nothing, for places that need a callback.
 */
package app.paperless;

import app.model.ActionCallback;

public final class EmptyCallback implements ActionCallback {
    @Override
    public final void onAction() {
    }
}
