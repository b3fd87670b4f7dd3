/*
 * Handles the two buttons of the wallet's stop-linking flow. Kind 0 shows a Yes/No confirmation
 * whose Yes action is a new listener of kind 1 for the same fragment. Any other kind ends the flow
 * by cancelling the fragment's countdown timer and closing its OTP bottom sheet.
 */
package app.wallet;

import android.os.CountDownTimer;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelnelio.tatapower.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.util2.ScmAlertDialog;

public final class UnlinkClickListener implements View.OnClickListener {
   public final int kind;
   public final PaymentMethodsFragment owner;

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0: {
            // ask before stopping the linking; "yes" comes back here as kind 1
            PaymentMethodsFragment fragment = this.owner;
            ScmAlertDialog.DialogHelper helper = ScmAlertDialog.dialogHelper;
            String message = fragment.getLabelText(R.string.ML_Are_You_Sure_Stop_Linking_Paytm);
            FragmentActivity activity = fragment.requireActivity();
            // No gets no action, so it only closes the confirmation.
            ScmAlertDialog.DialogHelper.showDialog(helper, message, activity, null,
                  fragment.getLabelText(R.string.ML_EFFICIENCY_Yes), new UnlinkClickListener(fragment, 1), null, null,
                  fragment.getLabelText(R.string.ML_Notification_Msg_NO), null, 0, 0, 0, 0, 0, 261836);
            return;
         }
         default: {
            PaymentMethodsFragment fragment = this.owner;
            // The timer is cancelled before the sheet closes. A null timer or a null dialog is
            // simply skipped, so repeated clicks are harmless.
            CountDownTimer timer = fragment.timer;
            if (timer != null) {
               timer.cancel();
            }
            BottomSheetDialog dialog = fragment.otpDialog;
            if (dialog != null) {
               dialog.dismiss();
            }
            return;
         }
      }
   }

   public UnlinkClickListener(PaymentMethodsFragment owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }
}
