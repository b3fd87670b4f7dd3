package app.billing7;

import app.model.ActionCallback;

// Callback that ignores the action.
public final class NoOpListener implements ActionCallback {
    @Override
    public final void onAction() {}
}
