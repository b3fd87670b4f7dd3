/*
 * Hosts the payment-method flow. initFragment either shows a chooser fragment with the launching
 * extras or goes straight to a card or bank detail fragment, and the detail fragments are added
 * through onEvent. Fragment callbacks pass a PaymentMethodData on to returnPaymentResult. From
 * onError, the flow instead starts NewPaymentMethodActivity with request code 1002 and handles its
 * answer in onActivityResult. The Companion builds the argument Bundle and the launch Intent for
 * this screen, and reads the chosen method back out of a result Intent.
 */
package com.pelnelio.scm.module.payment_method.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.util2.CommonHelper;

import com.pelnelio.tatapower.R;

import java.util.LinkedHashMap;

import app.callbacks2.EventListener;

import lorbera.DetailCallback;
import lorbera.ThreadView;

import payment.PaymentMethodData;

import payment2.BankDetailFragment;
import payment2.CardDetailFragment;
import payment2.ChoosePaymentMethodFragment;
import payment2.PaymentMethodActivity2;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethodActivity extends PaymentMethodActivity2 implements ThreadView, EventListener, DetailCallback {
   public static final Companion companion = new Companion();

   public PaymentMethodActivity() {
      new LinkedHashMap();
   }

   @Override
   public final void initFragment() {
      Intent intent = this.getIntent();
      int defaultPaymentType = 0;
      BaseBundle extras;
      // The chooser is shown only when extras exist and the autopay flag is false. A missing
      // intent, missing extras or an autopay launch all skip straight to a detail form.
      boolean showChooser;
      if(intent != null && (extras = intent.getExtras()) != null
            && !extras.getBoolean("com.pelnelio.scm.KEY_PAYMENT_IS_FROM_AUTOPAY")) {
         showChooser = true;
      } else {
         showChooser = false;
      }

      Bundle bundle = null;
      if(showChooser) {
         ChoosePaymentMethodFragment.Companion chooserCompanion = ChoosePaymentMethodFragment.Companion;
         Intent currentIntent = this.getIntent();
         if(currentIntent != null) {
            bundle = currentIntent.getExtras();
         }

         // The chooser receives the launching extras as its arguments, so keys such as
         // PAYMENT_TYPE reach it as well.
         Fragment fragment = new ChoosePaymentMethodFragment();
         if(bundle != null) {
            fragment.setArguments(bundle);
         }

         FragmentManager fragmentManager = this.getSupportFragmentManager();
         CommonHelper.Utils.showFragment(fragmentManager, fragment, "ChoosePaymentMethodFragment");
      } else {
         Intent currentIntent = this.getIntent();
         if(currentIntent != null) {
            bundle = currentIntent.getExtras();
         }

         // getInt yields 0 when the key is absent, so a missing type behaves like type 0 and opens
         // the card form; any non-zero value opens the bank form.
         int paymentType;
         if(bundle != null) {
            paymentType = bundle.getInt("com.pelnelio.scm.PAYMENT_TYPE");
         } else {
            paymentType = defaultPaymentType;
         }

         if(paymentType == 0) {
            // Mask 218 sets bits 2, 8, 16, 64 and 128 but not 32. The fresh bundle therefore
            // carries action 1, sub-action 3, visibility 3, module-from 1, date 0, type 0, autopay
            // false and no payment method, and none of the launching extras are forwarded to the
            // detail fragment.
            this.onEvent("CARD", companion.createArguments(null, 0, 1, 1, 0, false, 218));
         } else {
            this.onEvent("BANK", companion.createArguments(null, 0, 1, 1, 0, false, 218));
         }
      }

   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // 1002 is the request code used by onError when it starts
      // NewPaymentMethodActivity.
      if(resultCode == Activity.RESULT_OK && requestCode == 1002) {
         PaymentMethodData paymentMethod = null;
         Bundle extras;
         if(data != null) {
            extras = data.getExtras();
         } else {
            extras = null;
         }

         if(extras != null) {
            paymentMethod = (PaymentMethodData)extras.getParcelable("com.pelnelio.scm.PAYMENT_METHOD_DATA");
         }

         // A returned method whose message is "1" restarts the flow from initFragment instead of
         // being returned. A null method (no data, no extras or no parcel) leaves the screen as it
         // is.
         if(Intrinsics.areEqual(paymentMethod != null?paymentMethod.message:null, "1")) {
            this.initFragment();
         } else if(paymentMethod != null) {
            this.returnPaymentResult(paymentMethod, true);
            return;
         }
      }

   }

   @Override
   public final void onClose() {
      this.onBackPressed();
   }

   /**
    * Detail fragments report here with the flag true, while showDetail forwards the same kind of
    * PaymentMethodData with the flag false.
    */
   @Override
   public final void onDetailReceived(PaymentMethodData paymentMethod) {
      this.returnPaymentResult(paymentMethod, true);
   }

   @Override
   public final void onError() {
      Intent intent = this.getIntent();
      Bundle extras;
      if(intent != null) {
         extras = intent.getExtras();
      } else {
         extras = null;
      }

      if(extras != null) {
         // The payment method is dropped so that it is not forwarded to NewPaymentMethodActivity
         // along with the remaining extras.
         extras.remove("com.pelnelio.scm.PAYMENT_METHOD_DATA");
      }

      Intent newMethodIntent = new Intent(this, NewPaymentMethodActivity.class);
      if(extras != null) {
         newMethodIntent.putExtras(extras);
      }

      this.startActivityForResult(newMethodIntent, 1002);
   }

   @Override
   public final void onEvent(String moduleId, Bundle bundle) {
      // Only "CARD" and "BANK" are handled, and any other module id is ignored. Each one builds
      // its fragment from the given bundle and puts it into R.id.fragmentContainer under a fixed
      // tag.
      if(Intrinsics.areEqual(moduleId, "CARD")) {
         CommonHelper.Utils utils = CommonHelper.helper;
         FragmentManager fragmentManager = this.getSupportFragmentManager();
         utils.addFragment(fragmentManager, R.id.fragmentContainer, CardDetailFragment.FACTORY.newInstance(bundle), "CardDetailFragment", true, true);
      } else if(Intrinsics.areEqual(moduleId, "BANK")) {
         CommonHelper.Utils utils = CommonHelper.helper;
         FragmentManager fragmentManager = this.getSupportFragmentManager();
         utils.addFragment(fragmentManager, R.id.fragmentContainer, BankDetailFragment.Companion.newInstance(bundle), "BankDetailFragment", true, true);
      }

   }

   @Override
   public final void onLoading() {
      // Opens ManagePaymentMethodActivity without extras and leaves this activity running
      // underneath.
      this.startActivity(new Intent(this, ManagePaymentMethodActivity.class));
   }

   @Override
   public final void showDetail(PaymentMethodData paymentMethod) {
      this.returnPaymentResult(paymentMethod, false);
   }

   public static final class Companion {
      public Companion() {
      }

      // Each set bit of defaultsMask replaces the matching value with its default.
      public static Bundle createArguments(PaymentMethodData paymentMethod, int paymentDate, int action, int moduleFrom, int paymentType, boolean isFromAutopay, int defaultsMask) {
         Companion companionRef = PaymentMethodActivity.companion;
         int date = (defaultsMask & 2) != 0 ? 0 : paymentDate;
         // subAction and visibility take no argument: each is 0 when its bit is clear and 3 when
         // it is set. action is never masked.
         int subAction = (defaultsMask & 8) != 0 ? 3 : 0;
         int visibility = (defaultsMask & 16) == 0 ? 0 : 3;
         int source = (defaultsMask & 32) != 0 ? 0 : moduleFrom;
         int type = (defaultsMask & 64) != 0 ? 0 : paymentType;
         boolean fromAutopay = (defaultsMask & 128) != 0 ? false : isFromAutopay;
         Bundle bundle = new Bundle();
         bundle.putParcelable("com.pelnelio.scm.PAYMENT_METHOD_DATA", paymentMethod);
         bundle.putInt("com.pelnelio.scm.EXTRA_ACTION", action);
         bundle.putInt("com.pelnelio.scm.EXTRA_SUB_ACTION", subAction);
         bundle.putInt("com.pelnelio.scm.METHOD_VISIBILITY", visibility);
         bundle.putInt("com.pelnelio.scm.MODULE_FROM", source);
         bundle.putInt("com.pelnelio.scm.PAYMENT_DATE", date);
         bundle.putInt("com.pelnelio.scm.PAYMENT_TYPE", type);
         bundle.putBoolean("com.pelnelio.scm.KEY_PAYMENT_IS_FROM_AUTOPAY", fromAutopay);
         return bundle;
      }

      /**
       * Wraps a bundle, such as one from createArguments, into an explicit Intent for this
       * activity.
       */
      public final Intent createIntent(Context context, Bundle bundle) {
         Intent intent = new Intent(context, PaymentMethodActivity.class);
         intent.putExtras(bundle);
         return intent;
      }

      public final PaymentMethodData getPaymentMethod(Intent intent) {
         PaymentMethodData paymentMethod = null;
         Bundle extras;
         if(intent != null) {
            extras = intent.getExtras();
         } else {
            extras = null;
         }

         // Returns null when the intent, its extras or the PAYMENT_METHOD_DATA parcel is missing.
         return extras != null ? (PaymentMethodData)extras.getParcelable("com.pelnelio.scm.PAYMENT_METHOD_DATA") : paymentMethod;
      }
   }
}
