/*
 * Takes the text submitted from a single-field dialog, passes it through ThemeUtils.applyMask and
 * stores it as PaymentDetailsFragment.mobileNumber, then has the fragment refresh its summary so
 * the new number shows.
 */
package app.billing5;

import androidx.fragment.app.DialogFragment;
import app.attachment.SingleTextFieldDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import app.util2.ThemeUtils;

public final class NumberInputCallback implements SingleTextFieldDialogFragment.SingleTextFieldListener {

   public final PaymentDetailsFragment owner;

   public NumberInputCallback(PaymentDetailsFragment owner) {
      this.owner = owner;
   }

   @Override
   public void onSubmit(String itemType, String selectionType, String resultKey, int requestCode, DialogFragment dialogFragment) {
      // itemType and dialogFragment must be non-null, or Intrinsics throws before anything is
      // stored; the entered value arrives in selectionType.
      Intrinsics.checkNotNullParameter(itemType, "itemType");
      Intrinsics.checkNotNullParameter(dialogFragment, "dialogFragment");
      PaymentDetailsFragment paymentDetailsFragment = owner;
      ThemeUtils instance = ThemeUtils.instance;
      String input = instance.applyMask(selectionType, "##########");
      paymentDetailsFragment.mobileNumber = input;
      owner.refreshSummary();
   }
}
