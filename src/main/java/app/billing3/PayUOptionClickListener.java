/*
 * Handles two kinds of click on a BillPaymentFragment. Kind 0 gathers the validation rules of the
 * mobile, email and amount inputs, in that order, into a new FormValidator whose callback is a
 * PaymentSubmitter for the fragment. Any other kind makes rbPayU the single selected payment
 * option: it unchecks rbBillDesk and rbHDFC, marks only llPayU selected, and stores 1 in
 * selectedPaymentMode.
 */
package app.billing3;

import prelogin.BillPaymentFragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.pelnelio.tatapower.R;

import java.util.ArrayList;

import app.account.model.InputItem;
import app.password.FormValidator;
import app.password.TextInputRules;
import kotlin.jvm.internal.Intrinsics;

public final class PayUOptionClickListener implements View.OnClickListener {
    public final int kind;
    public final BillPaymentFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BillPaymentFragment this$0 = this.fragment;
                int screenId = BillPaymentFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                FormValidator formValidator = new FormValidator(this$0.getContext());
                // The callback is attached before replaceValidations is called, so the submitter
                // is in place by the time the rules are handed over.
                formValidator.callback = new PaymentSubmitter(this$0);
                // An initial capacity of 0 is only a sizing hint, and the list grows to hold the
                // three rule sets.
                ArrayList<TextInputRules> arrayList = new ArrayList<>(0);
                InputItem inputItem = this$0.mobileInput;
                // Each input is asserted non-null, so all three fields must exist before this
                // click; otherwise it throws NullPointerException before any rule is checked.
                Intrinsics.checkNotNull(inputItem);
                arrayList.add(inputItem.getValidationManager());
                InputItem inputItem2 = this$0.emailInput;
                Intrinsics.checkNotNull(inputItem2);
                arrayList.add(inputItem2.getValidationManager());
                InputItem inputItem3 = this$0.amountInput;
                Intrinsics.checkNotNull(inputItem3);
                arrayList.add(inputItem3.getValidationManager());
                formValidator.replaceValidations(arrayList);
                return;
            default:
                BillPaymentFragment this$02 = this.fragment;
                int screenId2 = BillPaymentFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // requireView throws IllegalStateException when the fragment has no view, and an
                // id that is not found returns null and is skipped.
                AppCompatRadioButton rbPayU = (AppCompatRadioButton) this$02.requireView().findViewById(R.id.rbPayU);
                if (rbPayU != null) {
                    rbPayU.setChecked(true);
                }
                AppCompatRadioButton rbBillDesk = (AppCompatRadioButton) this$02.requireView().findViewById(R.id.rbBillDesk);
                if (rbBillDesk != null) {
                    rbBillDesk.setChecked(false);
                }
                AppCompatRadioButton rbHDFC = (AppCompatRadioButton) this$02.requireView().findViewById(R.id.rbHDFC);
                if (rbHDFC != null) {
                    rbHDFC.setChecked(false);
                }
                LinearLayout payUPayment = (LinearLayout) this$02.requireView().findViewById(R.id.llPayU);
                if (payUPayment != null) {
                    payUPayment.setSelected(true);
                }
                LinearLayout fl_PayBill_BillDesk = (LinearLayout) this$02.requireView().findViewById(R.id.llBillDesk);
                if (fl_PayBill_BillDesk != null) {
                    fl_PayBill_BillDesk.setSelected(false);
                }
                LinearLayout fl_PayBill_HDFC = (LinearLayout) this$02.requireView().findViewById(R.id.llHDFC);
                if (fl_PayBill_HDFC != null) {
                    fl_PayBill_HDFC.setSelected(false);
                }
                // This writes 1, against 2 from BillDeskOptionClickListener and 3 from
                // HdfcOptionClickListener, so the option clicked last sets the mode.
                this$02.selectedPaymentMode = 1;
                return;
        }
    }

    public PayUOptionClickListener(BillPaymentFragment preLoginPaymentsStepTwoFragment, int i) {
        this.kind = i;
        this.fragment = preLoginPaymentsStepTwoFragment;
    }
}
