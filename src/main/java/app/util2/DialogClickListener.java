/*
 * Handles clicks on the buttons of an ScmAlertDialog, chosen by index. Index 0 dismisses the
 * dialog and then calls the controller's enable listener. Any other index dismisses it and calls
 * the negative listener. A listener that is not set is skipped.
 */
package app.util2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements View.OnClickListener {

   public final int index;
   public final ScmAlertDialog owner;

   public DialogClickListener(ScmAlertDialog owner, int alertReason) {
      this.index = alertReason;
      this.owner = owner;
   }

   public final void onClick(View view) {
      switch(this.index) {
         case 0:
            Intrinsics.checkNotNullParameter(this.owner, "this$0");
            // The dialog is dismissed before the callback, so the callback runs with it closed.
            this.owner.getAlertDialog().dismiss();
            // The clicked view is passed on, so the callback sees the real button.
            View.OnClickListener enableListener = this.owner.getScmAlertController().getEnableListener();
            if (enableListener != null) {
               enableListener.onClick(view);
            }
            break;
         default:
            Intrinsics.checkNotNullParameter(this.owner, "this$0");
            this.owner.getAlertDialog().dismiss();
            View.OnClickListener cancelListener = this.owner.getScmAlertController().getNegativeListener();
            if (cancelListener != null) {
               cancelListener.onClick(view);
            }
      }
   }
}
