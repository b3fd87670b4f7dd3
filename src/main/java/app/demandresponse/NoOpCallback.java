/*
 * An ActionCallback with an empty onAction, usable where a callback is required but no action is
 * wanted.
 */
package app.demandresponse;

import app.model.ActionCallback;

public final class NoOpCallback implements ActionCallback {
   public NoOpCallback() {
   }

   @Override
   public final void onAction() {
      // Nothing to do.
   }
}
