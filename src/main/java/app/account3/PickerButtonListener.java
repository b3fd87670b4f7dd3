/*
 * Routes a button click to one of two BillingActionListener callbacks, chosen by the kind fixed at
 * construction. A null listener makes the click do nothing.
 */
package app.account3;

import android.view.View;

public final class PickerButtonListener implements View.OnClickListener {
   public final int kind;
   public final BillingAdapterDelegate.BillingActionListener listener;

   public PickerButtonListener(BillingAdapterDelegate.BillingActionListener listener, int kind) {
      this.kind = kind;
      this.listener = listener;
   }

   @Override
   public final void onClick(View view) {
      BillingAdapterDelegate.BillingActionListener current;
      switch(this.kind) {
      case 0:
         current = this.listener;
         if (current != null) {
            current.onPayBillClick();
         }
         break;
      // Every kind other than 0, such as 1 or -1, lands here, so only 0 leads to onPayBillClick
      // and all other values open the bill view.
      default:
         current = this.listener;
         if (current != null) {
            current.onViewBillClick();
         }
      }

   }
}
