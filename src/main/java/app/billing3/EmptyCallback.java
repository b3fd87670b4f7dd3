/*
 * An ActionCallback whose action does nothing, for callers that require one.
 */
package app.billing3;

import app.model.ActionCallback;

public final class EmptyCallback implements ActionCallback {
    @Override
    public final void onAction() {
    }
}
