/*
 * Implements the action callback with an empty handler, so invoking it has no effect.
 */
package app.demandresponse;

import app.model.ActionCallback;

public final class SavingsTipDetailFragment$NoOpCallback implements ActionCallback {
    @Override
    public final void onAction() {
    }
}
