/*
 * Implements ActionCallback with an onAction that does nothing.
 */
package app.notifications2;

import app.model.ActionCallback;

public final class NoOpCallback implements ActionCallback {
   @Override
   public final void onAction() {
   }
}
