package app.billing5;

import app.model.CompletionCallback;

/**
 * Completion callback whose action deliberately does nothing.
 */
public final class EmptyCallback implements CompletionCallback {
    public EmptyCallback() {
    }

    @Override
    public final void onAction() {
    }
}
