package app.billing5;

import app.model.ActionCallback;

/**
 * Used where a callback is required but nothing should happen.
 */
public final class NoOpCallback implements ActionCallback {

   @Override
   public void onAction() {
   }
}
