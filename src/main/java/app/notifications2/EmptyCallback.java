/*
 * Ignores every action: onAction has an empty body and keeps no state.
 */
package app.notifications2;

import app.model.ActionCallback;

public final class EmptyCallback implements ActionCallback {
    @Override
    public final void onAction() {
    }
}
