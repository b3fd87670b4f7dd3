package app.wallet;

import android.view.View;

import app.base2.BasePickerFragment;
import app.callbacks2.EventListener;
import app.dialog.AlertDialogHandle;

/**
 * One click listener for two buttons of PaymentMethodsFragment, chosen by kind.
 */
public final class DialogClickListener2 implements View.OnClickListener {
   public final int kind;
   public final PaymentMethodsFragment owner;

   @Override
   public final void onClick(View view) {
      // Kind 0 reports a transaction-history event to the listener. Any other kind closes the
      // linking dialog and retries linking with the stored walletRequest.
      switch (this.kind) {
         case 0: {
            BasePickerFragment fragment = this.owner;
            EventListener listener = fragment.getEventListener();
            if (listener != null) {
               listener.onEvent("EV_TRANSACTION_HISTORY", null);
            }
            return;
         }
         default: {
            PaymentMethodsFragment fragment = this.owner;
            AlertDialogHandle dialog = fragment.linkingDialog;
            if (dialog != null) {
               dialog.dismiss();
            }
            fragment.linkWallet(fragment.walletRequest);
            return;
         }
      }
   }

   public DialogClickListener2(PaymentMethodsFragment owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }
}
