/*
 * Handles three kinds of click on a BillPaymentFragment. Kind 0 validates the amount field alone,
 * using a new FormValidator whose callback is a PermissionGrantListener for the fragment. Kind 1
 * calls onStarted on the fragment's lifecycleCallbacks when one is set. Any other kind makes
 * rbHDFC the single selected payment option: it unchecks rbBillDesk and rbPayU, marks only llHDFC
 * selected, and stores 3 in selectedPaymentMode.
 */
package app.billing3;

import prelogin.BillPaymentFragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.pelnelio.tatapower.R;

import app.account.model.InputItem;
import app.callbacks2.LifecycleCallbacks;
import app.password.FormValidator;
import kotlin.jvm.internal.Intrinsics;

public final class HdfcOptionClickListener implements View.OnClickListener {
    public final int kind;
    public final BillPaymentFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BillPaymentFragment this$0 = this.fragment;
                int screenId = BillPaymentFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A fresh validator is built on each click, and its callback is set before
                // validateWith runs; getContext returns null while the fragment is detached.
                FormValidator formValidator = new FormValidator(this$0.getContext());
                formValidator.callback = new BillPaymentFragment.PermissionGrantListener(this$0);
                InputItem inputItem = this$0.amountInput;
                // amountInput must be set before this click, because a null value throws
                // NullPointerException instead of skipping validation.
                Intrinsics.checkNotNull(inputItem);
                // Only the amount's rules are checked here, while PayUOptionClickListener also
                // checks the mobile and email fields.
                formValidator.validateWith(inputItem.getValidationManager());
                return;
            case 1:
                BillPaymentFragment this$02 = this.fragment;
                int screenId2 = BillPaymentFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // A missing callback makes this click do nothing rather than fail, unlike
                // CallbackClickListener, which throws.
                LifecycleCallbacks lifecycleCallbacks = this$02.lifecycleCallbacks;
                if (lifecycleCallbacks != null) {
                    lifecycleCallbacks.onStarted();
                    return;
                }
                return;
            default:
                BillPaymentFragment this$03 = this.fragment;
                int screenId3 = BillPaymentFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                AppCompatRadioButton rbHDFC = (AppCompatRadioButton) this$03.requireView().findViewById(R.id.rbHDFC);
                if (rbHDFC != null) {
                    rbHDFC.setChecked(true);
                }
                AppCompatRadioButton rbBillDesk = (AppCompatRadioButton) this$03.requireView().findViewById(R.id.rbBillDesk);
                if (rbBillDesk != null) {
                    rbBillDesk.setChecked(false);
                }
                AppCompatRadioButton rbPayU = (AppCompatRadioButton) this$03.requireView().findViewById(R.id.rbPayU);
                if (rbPayU != null) {
                    rbPayU.setChecked(false);
                }
                LinearLayout fl_PayBill_HDFC = (LinearLayout) this$03.requireView().findViewById(R.id.llHDFC);
                if (fl_PayBill_HDFC != null) {
                    fl_PayBill_HDFC.setSelected(true);
                }
                LinearLayout payUPayment = (LinearLayout) this$03.requireView().findViewById(R.id.llPayU);
                if (payUPayment != null) {
                    payUPayment.setSelected(false);
                }
                LinearLayout fl_PayBill_BillDesk = (LinearLayout) this$03.requireView().findViewById(R.id.llBillDesk);
                if (fl_PayBill_BillDesk != null) {
                    fl_PayBill_BillDesk.setSelected(false);
                }
                // Written last, after the widgets reflect the choice; each option listener
                // overwrites this value, so the last option clicked decides the mode.
                this$03.selectedPaymentMode = 3;
                return;
        }
    }

    public HdfcOptionClickListener(BillPaymentFragment preLoginPaymentsStepTwoFragment, int i) {
        this.kind = i;
        this.fragment = preLoginPaymentsStepTwoFragment;
    }
}
