/*
 * An ActionCallback whose onAction does nothing, for callers that require one.
 */
package app.demandresponse;

import app.model.ActionCallback;

public final class EmptyTipsCallback implements ActionCallback {
   public EmptyTipsCallback() {
   }

   @Override
   public final void onAction() {
      // Nothing to do.
   }
}
