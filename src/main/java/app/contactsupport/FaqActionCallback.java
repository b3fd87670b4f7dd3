/*
 * Implements ActionCallback with an onAction that performs no work.
 */
package app.contactsupport;

import app.model.ActionCallback;

public final class FaqActionCallback implements ActionCallback {
    @Override
    public final void onAction() {
    }
}
