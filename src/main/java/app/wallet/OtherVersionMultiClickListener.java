package app.wallet;

import android.view.View;

import java.util.ArrayList;

import app.billing4.FuturePayment;
import app.clicks3.AmountAdapter;
import app.clicks3.OptionCallbacks;
import app.clicks3.OptionListAdapter;
import app.clicks3.ScheduledPaymentsAdapter;
import app.contactsupport.ContactSupportDetailFragment;
import app.contactsupport.ContactSupportFragment;
import app.model3.ApiResponse;
import app.rfid.WalletCard;
import app.schedule.ChargingSchedule;
import app.selection.SelectionAdapter;
import app.supportdata.ContactSupportData;
import app.supportlist.ContactSupportAdapterDelegate;
import galnotec.schedule.adapter.ManageScheduleSessionAdapterDelegate;
import rfid.adapter.delegate.RFIDAdapterDelegate;

/**
 * Branches of another version's MultiClickListener, moved out of MultiClickListener unchanged:
 * no caller of this version passes kinds 4, 12, 13, 23, 24, 25, 26 or 27 (25 only from the
 * left-out YouMayAlsoItemAdapterDelegate). The types they name (app.selection.SelectionAdapter,
 * RFIDAdapterDelegate.OnRfidClickListener, ManageScheduleSessionAdapterDelegate.SessionListener,
 * AmountAdapter, ScheduledPaymentsAdapter, OptionCallbacks, OptionListAdapter,
 * ContactSupportAdapterDelegate, ContactSupportData, FuturePayment.paymentId,
 * ContactSupportFragment.retryRequest) exist nowhere in this app; its adapters dispatch their
 * clicks themselves.
 */
public final class OtherVersionMultiClickListener implements View.OnClickListener {
   public final int kind;
   public final Object data;
   public final Object target;

   /**
    * The arguments come in the order target, data, kind.
    */
   public OtherVersionMultiClickListener(Object target, Object data, int kind) {
      this.kind = kind;
      this.target = target;
      this.data = data;
   }

   @Override
   public final void onClick(View view) {
      // kind fixes the types target and data are cast to; a pair that does not match kind throws
      // ClassCastException on click, not at construction.
      switch (this.kind) {
         case 4: {
            SelectionAdapter.OnSelectListener listener = (SelectionAdapter.OnSelectListener) this.target;
            SelectionAdapter.SelectionHolder.Item item = (SelectionAdapter.SelectionHolder.Item) this.data;
            // A null listener makes the click do nothing, as in cases 13 and 25; cases 12, 23, 24,
            // 26 and 27 call target without a null check.
            if (listener != null) {
               listener.onSelect(item.value);
            }
            return;
         }
         case 12: {
            RFIDAdapterDelegate.OnRfidClickListener listener = (RFIDAdapterDelegate.OnRfidClickListener) this.target;
            WalletCard card = (WalletCard) this.data;
            listener.onRfidClick(card);
            return;
         }
         case 13: {
            ManageScheduleSessionAdapterDelegate.SessionListener listener =
                  (ManageScheduleSessionAdapterDelegate.SessionListener) this.target;
            ChargingSchedule schedule = (ChargingSchedule) this.data;
            if (listener != null) {
               listener.onSessionClick(schedule);
            }
            return;
         }
         case 23: {
            AmountAdapter.AmountCallback callBack = (AmountAdapter.AmountCallback) this.target;
            AmountAdapter.AmountHolder.Entry entry = (AmountAdapter.AmountHolder.Entry) this.data;
            // The entry's label and amount go to the callback as two arguments, in that order.
            callBack.onAmountSelected(entry.label, entry.amount);
            return;
         }
         case 24: {
            ScheduledPaymentsAdapter.ScheduledPaymentsCallbacks callBack =
                  (ScheduledPaymentsAdapter.ScheduledPaymentsCallbacks) this.target;
            ArrayList payments = (ArrayList) this.data;
            // Index 1 is read, so the list must hold at least two entries or get() throws.
            callBack.onScheduledPaymentClick(((FuturePayment) payments.get(1)).paymentId);
            return;
         }
         case 25: {
            OptionCallbacks callbacks = (OptionCallbacks) this.target;
            OptionListAdapter.OptionHolder.Entry entry = (OptionListAdapter.OptionHolder.Entry) this.data;
            if (callbacks != null) {
               callbacks.onOptionClick(entry.label, entry.value);
            }
            return;
         }
         case 26: {
            ContactSupportAdapterDelegate.OnContactClickListener listener =
                  (ContactSupportAdapterDelegate.OnContactClickListener) this.target;
            ContactSupportData contact = (ContactSupportData) this.data;
            listener.onContactClick(contact);
            return;
         }
         case 27: {
            ContactSupportFragment fragment = (ContactSupportFragment) this.target;
            ApiResponse response = (ApiResponse) this.data;
            // Only the response's requestTag is passed on, so the retry is chosen by tag.
            fragment.retryRequest(response.requestTag);
            return;
         }
         // Kinds not listed are ignored without error.
         default:
            return;
      }
   }
}
