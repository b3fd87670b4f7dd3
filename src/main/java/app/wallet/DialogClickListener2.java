package app.wallet;

import android.view.View;

import app.base2.BasePickerFragment;
import app.callbacks2.EventListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * One click listener for two buttons of PaymentMethodsFragment, chosen by kind.
 */
public final class DialogClickListener2 implements View.OnClickListener {
   public final int kind;
   public final PaymentMethodsFragment owner;

   @Override
   public final void onClick(View view) {
      // Kind 0 reports a transaction-history event to the listener. Any other kind closes the
      // OTP dialog and requests the OTP again for the stored pendingOption (the phone number).
      switch (this.kind) {
         case 0: {
            BasePickerFragment fragment = this.owner;
            EventListener listener = fragment.getCommListener();
            if (listener != null) {
               listener.onEvent("EV_TRANSACTION_HISTORY", null);
            }
            return;
         }
         default: {
            PaymentMethodsFragment fragment = this.owner;
            BottomSheetDialog dialog = fragment.otpDialog;
            if (dialog != null) {
               dialog.dismiss();
            }
            fragment.requestPaytmOtp(fragment.pendingOption);
            return;
         }
      }
   }

   public DialogClickListener2(PaymentMethodsFragment owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }
}
