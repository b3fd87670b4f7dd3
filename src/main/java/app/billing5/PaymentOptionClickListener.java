/*
 * Handles two clicks on the pre-login bill payment screen, chosen by the constructor's type. Kind
 * 0 leaves for the login screen. Any other kind makes HDFC the chosen payment option: it updates
 * both the radio buttons and the row layouts of all three options, then records the choice in
 * selectedPaymentMode.
 */
package app.billing5;

import prelogin.BillPaymentFragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.Fragment;

import com.pelnelio.scm.module.login.view.LoginActivity;
import com.pelnelio.tatapower.R;

public final class PaymentOptionClickListener implements View.OnClickListener {
    public final int type;
    public final BillPaymentFragment fragment;

    public /* synthetic */ PaymentOptionClickListener(BillPaymentFragment preLoginPaymentsStepTwoFragment, int i) {
        this.type = i;
        this.fragment = preLoginPaymentsStepTwoFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                Fragment fragment = this.fragment;
                // requireContext throws if the fragment is no longer attached, so this click works
                // only while the screen is attached.
                Context context = fragment.requireContext();
                Intent intent = new Intent(context, LoginActivity.class);
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                intent.addFlags(268468224);
                context.startActivity(intent);
                return;
            }
            default: {
                BillPaymentFragment fragment = this.fragment;
                // Each view is looked up again through requireView, and each null check lets the
                // handler run on a layout that lacks some of the options. The radio check state
                // and the row selected state are changed together, so each row's highlight matches
                // its radio button.
                CompoundButton billDeskButton = (AppCompatRadioButton) fragment.requireView().findViewById(R.id.rbBillDesk);
                if (billDeskButton != null) {
                    billDeskButton.setChecked(false);
                }
                View billDeskLayout = (LinearLayout) fragment.requireView().findViewById(R.id.llBillDesk);
                if (billDeskLayout != null) {
                    billDeskLayout.setSelected(false);
                }
                CompoundButton paytmButton = (AppCompatRadioButton) fragment.requireView().findViewById(R.id.rbPaytmPrelogin);
                if (paytmButton != null) {
                    paytmButton.setChecked(false);
                }
                View paytmLayout = (LinearLayout) fragment.requireView().findViewById(R.id.llPaytmPrelogin);
                if (paytmLayout != null) {
                    paytmLayout.setSelected(false);
                }
                // HDFC is the only option set to checked and selected here, which leaves exactly
                // one of the three handled options active.
                CompoundButton hdfcButton = (AppCompatRadioButton) fragment.requireView().findViewById(R.id.rbHDFCPrelogin);
                if (hdfcButton != null) {
                    hdfcButton.setChecked(true);
                }
                View hdfcLayout = (LinearLayout) fragment.requireView().findViewById(R.id.llHDFCPrelogin);
                if (hdfcLayout != null) {
                    hdfcLayout.setSelected(true);
                }
                // 3 stands for HDFC in selectedPaymentMode; the handlers for the other options
                // must use their own different values.
                fragment.selectedPaymentMode = 3;
                return;
            }
        }
    }
}
