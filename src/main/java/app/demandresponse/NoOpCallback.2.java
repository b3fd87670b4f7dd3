package app.demandresponse;

import app.model.ActionCallback;

/**
 * Action callback that does nothing when triggered.
 */
public final class NoOpCallback implements ActionCallback {
    @Override
    public final void onAction() {
    }
}
