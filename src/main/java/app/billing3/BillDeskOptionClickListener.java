/*
 * Handles two kinds of click on a BillPaymentFragment, chosen by the kind value given at
 * construction. Kind 0 makes the rbBillDesk option the single selected payment choice: it checks
 * that radio button, unchecks rbHDFC and rbPayU, marks llBillDesk selected, clears llPayU and
 * llHDFC, and stores 2 in the fragment's selectedPaymentMode. Any other kind calls onFinished on
 * the fragment's lifecycleCallbacks and does nothing when none is set.
 */
package app.billing3;

import prelogin.BillPaymentFragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.pelnelio.tatapower.R;

import app.callbacks2.LifecycleCallbacks;
import kotlin.jvm.internal.Intrinsics;

public final class BillDeskOptionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 runs the option selection, and any other value, for example
     * 1 or -5, takes the default branch.
     */
    public final int kind;
    public final BillPaymentFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BillPaymentFragment this$0 = this.fragment;
                int screenId = BillPaymentFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Each lookup goes through requireView, so the click must arrive while the
                // fragment has a view; an id that is not found yields null and that widget is
                // skipped.
                AppCompatRadioButton rbBillDesk = (AppCompatRadioButton) this$0.requireView().findViewById(R.id.rbBillDesk);
                if (rbBillDesk != null) {
                    rbBillDesk.setChecked(true);
                }
                AppCompatRadioButton rbHDFC = (AppCompatRadioButton) this$0.requireView().findViewById(R.id.rbHDFC);
                if (rbHDFC != null) {
                    rbHDFC.setChecked(false);
                }
                AppCompatRadioButton rbPayU = (AppCompatRadioButton) this$0.requireView().findViewById(R.id.rbPayU);
                if (rbPayU != null) {
                    rbPayU.setChecked(false);
                }
                LinearLayout fl_PayBill_BillDesk = (LinearLayout) this$0.requireView().findViewById(R.id.llBillDesk);
                if (fl_PayBill_BillDesk != null) {
                    fl_PayBill_BillDesk.setSelected(true);
                }
                LinearLayout payUPayment = (LinearLayout) this$0.requireView().findViewById(R.id.llPayU);
                if (payUPayment != null) {
                    payUPayment.setSelected(false);
                }
                LinearLayout fl_PayBill_HDFC = (LinearLayout) this$0.requireView().findViewById(R.id.llHDFC);
                if (fl_PayBill_HDFC != null) {
                    fl_PayBill_HDFC.setSelected(false);
                }
                // Written after the widgets are updated; HdfcOptionClickListener writes 3 and
                // PayUOptionClickListener writes 1, so the option clicked last decides the mode.
                this$0.selectedPaymentMode = 2;
                return;
            default:
                BillPaymentFragment this$02 = this.fragment;
                int screenId2 = BillPaymentFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                LifecycleCallbacks lifecycleCallbacks = this$02.lifecycleCallbacks;
                if (lifecycleCallbacks != null) {
                    lifecycleCallbacks.onFinished();
                    return;
                }
                return;
        }
    }

    public BillDeskOptionClickListener(BillPaymentFragment preLoginPaymentsStepTwoFragment, int i) {
        this.kind = i;
        this.fragment = preLoginPaymentsStepTwoFragment;
    }
}
