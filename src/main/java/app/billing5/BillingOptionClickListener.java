/*
 * One click listener class serves three controls of PaymentOptionsFragment, and the int given at
 * construction picks the branch. With 0 it builds a FormValidator over the mobile field, the
 * optional email field and the amount field. With 1 it marks the first payment option as chosen
 * and clears the other two. Any other value tells the page callback that the page is finished.
 * Each branch works only on fields and cached views of the owning fragment.
 */
package app.billing5;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRadioButton;

import app.account.model.InputItem;
import app.callbacks2.LifecycleCallbacks;
import app.password.FormValidator;
import app.password.TextInputRules;
import app.util2.AppUtils;
import com.pelnelio.tatapower.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class BillingOptionClickListener implements View.OnClickListener {

   public final int type;

   public final PaymentOptionsFragment owner;

   public BillingOptionClickListener(PaymentOptionsFragment paymentOptionsFragment, int type) {
      this.type = type;
      this.owner = paymentOptionsFragment;
   }

   @Override
   public final void onClick(View view) {
      switch (type) {
         case 0:
            PaymentOptionsFragment validatingFragment = owner;
            Intrinsics.checkNotNullParameter(validatingFragment, "this$0");
            Context context = validatingFragment.getContext();
            FormValidator formValidator = new FormValidator(context);

            // The validator gets the fragment's PermissionCallback as its callback; this listener
            // keeps no reference to the validator after the click.
            PaymentOptionsFragment.PermissionCallback validationCallback = new PaymentOptionsFragment.PermissionCallback(validatingFragment);
            formValidator.callback = validationCallback;

            // Rules are added in the order mobile, email, amount. The mobile and amount fields
            // must exist, because Intrinsics.checkNotNull throws a NullPointerException when
            // either one is null.
            ArrayList<TextInputRules> rules = new ArrayList<TextInputRules>(0);
            InputItem mobileField = validatingFragment.mobileField;
            Intrinsics.checkNotNull(mobileField);
            TextInputRules mobileRules = mobileField.validationManager;
            rules.add(mobileRules);

            InputItem emailField = validatingFragment.emailField;
            // Email is optional: its rules join the list only when AppUtils.hasValue accepts the
            // filtered text, and a missing email field is passed as null, so it adds no rule.
            if (AppUtils.hasValue(emailField != null ? emailField.getFilteredText() : null)) {
               InputItem emailInput = validatingFragment.emailField;
               Intrinsics.checkNotNull(emailInput);
               TextInputRules emailRules = emailInput.validationManager;
               rules.add(emailRules);
            }

            InputItem amountField = validatingFragment.amountField;
            Intrinsics.checkNotNull(amountField);
            TextInputRules amountRices = amountField.validationManager;
            rules.add(amountRices);

            formValidator.replaceValidations(rules);
            break;

         case 1:
            PaymentOptionsFragment paytmFragment = owner;
            Intrinsics.checkNotNullParameter(paytmFragment, "this$0");
            // Each view is looked up through the fragment's cache and skipped when absent, so a
            // layout without one of these rows still runs the rest of the branch.
            AppCompatRadioButton rbPaytm = (AppCompatRadioButton) paytmFragment.findCachedView(R.id.rbPaytmPrelogin);
            if (rbPaytm != null) {
               rbPaytm.setChecked(true);
            }

            AppCompatRadioButton rbBillDesk = (AppCompatRadioButton) paytmFragment.findCachedView(R.id.rbBillDesk);
            if (rbBillDesk != null) {
               rbBillDesk.setChecked(false);
            }

            LinearLayout llPaytm = (LinearLayout) paytmFragment.findCachedView(R.id.llPaytmPrelogin);
            if (llPaytm != null) {
               llPaytm.setSelected(true);
            }

            LinearLayout llBillDesk = (LinearLayout) paytmFragment.findCachedView(R.id.llBillDesk);
            if (llBillDesk != null) {
               llBillDesk.setSelected(false);
            }

            AppCompatRadioButton rbHDFC = (AppCompatRadioButton) paytmFragment.findCachedView(R.id.rbHDFCPrelogin);
            if (rbHDFC != null) {
               rbHDFC.setChecked(false);
            }

            LinearLayout llHDFC = (LinearLayout) paytmFragment.findCachedView(R.id.llHDFCPrelogin);
            if (llHDFC != null) {
               llHDFC.setSelected(false);
            }

            // The fragment keeps the choice as a number, and this branch records 1 for the first
            // option.
            paytmFragment.selectedPaymentType = 1;
            break;

         default:
            PaymentOptionsFragment closingFragment = owner;
            Intrinsics.checkNotNullParameter(closingFragment, "this$0");
            // With no pageCallback set, the click does nothing.
            LifecycleCallbacks lifecycleCallbacks = closingFragment.pageCallback;
            if (lifecycleCallbacks != null) {
               lifecycleCallbacks.onFinished();
            }
            break;
      }
   }
}
