/*
 * An ActionCallback whose onAction does nothing, for callers that require a callback.
 */
package settings;

import app.model.ActionCallback;

public final class NoOpCallback implements ActionCallback {

    @Override
    public final void onAction() {}
}
