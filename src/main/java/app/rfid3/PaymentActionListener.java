/*
 * Handles three click actions of the RFID card list screen, selected by the action code given at
 * construction; all of them act on the shared card-list fragment. Code 0 opens the card status
 * dialog. Code 1 closes the current OTP sheet and requests a fresh OTP. Every other code opens the
 * payment-method screen in add-new mode and waits for its result.
 */
package app.rfid3;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.pelnelio.scm.galnotec.payment_methods.view.EMManagePaymentMethodActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentActionListener implements View.OnClickListener {
    public final int action;
    public final RfidCardListFragment owner;

    public PaymentActionListener(RfidCardListFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                RfidCardListFragment owner = this.owner;
                RfidCardListFragment.Companion companion = RfidCardListFragment.Companion;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.showCardStatusDialog(true);
                return;
            case 1:
                RfidCardListFragment owner2 = this.owner;
                RfidCardListFragment.Companion companion2 = RfidCardListFragment.Companion;
                Intrinsics.checkNotNullParameter(owner2, "this$0");
                // The sheet is dismissed before requestRfidOtp runs. A missing sheet is simply
                // skipped.
                BottomSheetDialog dialogHandle = owner2.getOtpDialog();
                if (dialogHandle != null) {
                    dialogHandle.dismiss();
                }
                owner2.requestRfidOtp();
                return;
            default:
                RfidCardListFragment owner3 = this.owner;
                RfidCardListFragment.Companion companion3 = RfidCardListFragment.Companion;
                Intrinsics.checkNotNullParameter(owner3, "this$0");
                EMManagePaymentMethodActivity.IntentFactory companion4 = EMManagePaymentMethodActivity.Companion;
                Context requireContext = owner3.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                Bundle bundle = new Bundle();
                // The bundle asks for add-new-payment-method mode. It is handed, together with the
                // EV_PAYMENT_METHODS key, to the activity's intent factory.
                bundle.putBoolean("ADD_NEW_PAYMENT_METHOD", true);
                Intent intent = companion4.createIntent(requireContext, "EV_PAYMENT_METHODS", bundle);
                // The result returns to the fragment's onActivityResult under request code 102,
                // which that handler must match to react to the new payment method.
                owner3.startActivityForResult(intent, 102);
                return;
        }
    }
}
