/*
 * ActionCallback whose onAction does nothing, for callers needing no reaction.
 */
package app.billing7;

import app.model.ActionCallback;

public final class NoOpCallback implements ActionCallback {
    @Override
    public final void onAction() {
    }
}
