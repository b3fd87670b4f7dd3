package app.billing5;

import app.model.DialogActionCallback;

/**
 * Dialog action that does nothing, for dialogs whose button only dismisses.
 */
public final class EmptyCallback implements DialogActionCallback {
    @Override // app.model.DialogActionCallback
    public final void onAction() {
    }
}
