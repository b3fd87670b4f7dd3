/*
 * Load callback that gathers each successful result batch into a list held by reference. Errors
 * are ignored and leave the list unchanged.
 */
package app.usage2;

import callback.MediaLoadCallback;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ListAppendCallback implements MediaLoadCallback {
   public final ArrayList results;

   public ListAppendCallback(ArrayList results, DefaultConstructorMarker marker) {
      this.results = results;
   }

   public ListAppendCallback(ArrayList results) {
      this.results = results;
   }

   @Override
   public void onError(Throwable error) {
   }

   @Override
   public void onSuccess(ArrayList list) {
      // Appends rather than replaces, so repeated successes concatenate the batches in arrival
      // order.
      this.results.addAll(list);
   }
}
