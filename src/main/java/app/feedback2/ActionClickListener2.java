/*
 * One click listener serves two screens. The type field picks the branch, and target, flag and
 * payload are cast back to whatever that branch expects, so each field's runtime class must match
 * the constructor that set type. Type 0 dismisses a bottom sheet on the stop-charging screen, then
 * either logs analytics event 20 and finishes the activity or opens the charging summary module.
 * Any other type forwards a payment-card click to a listener.
 */
package app.feedback2;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.pelnelio.scm.galnotec.welteren.view.EMChargingSummaryActivity;

import analytics.Analytics;

import app.charging4.StringPairParcel;
import app.immutable.ProfileManager;
import app.util2.ModuleNavigator;

import payment.PaymentMethodData;

import paymentmethods.PaymentMethodListAdapter;

public final class ActionClickListener2 implements View.OnClickListener {
   public final int type;
   public final Object target;
   public final boolean flag;
   public final Object payload;

   @Override
   public final void onClick(View view) {
      switch (this.type) {
         case 0: {
            BottomSheetDialog dialog = (BottomSheetDialog) this.target;
            boolean closeScreen = this.flag;
            StopChargingEVFragment fragment = (StopChargingEVFragment) this.payload;
            dialog.dismiss();
            if (closeScreen) {
               Analytics.logEvent(20);
               fragment.requireActivity().finish();
            } else {
               StringPairParcel chargingData = fragment.startChargingData;
               // No summary opens when the fragment holds no start data, though the dialog has
               // already been dismissed.
               if (chargingData != null) {
                  ModuleNavigator navigator = ModuleNavigator.INSTANCE;
                  Context context = fragment.requireContext();
                  String chargingId = chargingData.first;
                  // Summary arguments are the pair's first value as the charging id and the
                  // default profile serialised to JSON by Gson.
                  String profileJson = new Gson().toJson(ProfileManager.Companion.getDefaultProfile());
                  navigator.openModule(context, "EV_CHARGING_SUMMARY", EMChargingSummaryActivity.Companion.createArguments(chargingId, profileJson));
               }
            }
            return;
         }
         // Reached for type 1 and any other non-zero type; the click is dropped unless the card is
         // editable and a listener exists.
         default: {
            boolean editable = this.flag;
            PaymentMethodListAdapter.PaymentMethodListener listener = (PaymentMethodListAdapter.PaymentMethodListener) this.target;
            PaymentMethodData paymentMethod = (PaymentMethodData) this.payload;
            if (editable && listener != null) {
               listener.onPaymentMethodEdited(paymentMethod, "PAYMENT_CARD_CLICK");
            }
            return;
         }
      }
   }

   public ActionClickListener2(BottomSheetDialog dialog, boolean closeScreen, StopChargingEVFragment fragment) {
      this.type = 0;
      this.target = dialog;
      this.flag = closeScreen;
      this.payload = fragment;
   }

   public ActionClickListener2(boolean editable, PaymentMethodListAdapter.PaymentMethodListener listener, PaymentMethodData paymentMethod) {
      this.type = 1;
      this.flag = editable;
      this.target = listener;
      this.payload = paymentMethod;
   }
}
