/*
 * ActionCallback whose onAction does nothing, for callers that must supply one.
 */
package app.billing5;

import app.model.ActionCallback;

public final class EmptyCallback implements ActionCallback {
    @Override // app.model.ActionCallback
    public final void onAction() {
    }
}
