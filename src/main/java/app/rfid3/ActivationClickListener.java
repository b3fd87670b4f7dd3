/*
 * Routes clicks in the RFID card activation flow to one of three actions on the shared card-list
 * fragment, chosen by the action code fixed at construction. Code 0 starts activation by selecting
 * the first card and requesting an OTP. Code 1 asks the user to confirm stopping, and the Yes
 * button of that dialog is itself an instance with code 2, which cancels the OTP countdown and
 * closes the OTP sheet. Every code other than 0 and 1 runs the stop path.
 */
package app.rfid3;

import android.os.CountDownTimer;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.util2.ScmAlertDialog;

import com.pelnelio.tatapower.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener for the activation flow of {@link RfidCardListFragment}. The action code
 * determines which behaviour is executed.
 */
public final class ActivationClickListener implements View.OnClickListener {
    public final int action;
    public final RfidCardListFragment owner;

    public ActivationClickListener(RfidCardListFragment owner, int action) {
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
                // Assumes the card list is non-empty, because get(0) throws
                // IndexOutOfBoundsException on an empty list. The selection is stored before
                // requestRfidOtp is called.
                owner.setSelectedRfid(owner.getRfidList().get(0));
                owner.requestRfidOtp();
                return;
            case 1:
                RfidCardListFragment owner2 = this.owner;
                RfidCardListFragment.Companion companion2 = RfidCardListFragment.Companion;
                Intrinsics.checkNotNullParameter(owner2, "this$0");
                ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.dialogHelper;
                String mlString = owner2.getMlString(R.string.ML_Stop_Activating_EZ_Card);
                FragmentActivity requireActivity = owner2.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                // The Yes button gets a new listener with code 2, so confirming runs the default
                // branch below. The No button is given only a label here.
                ScmAlertDialog.DialogHelper.show$default(dialogHelper, mlString, requireActivity, null, owner2.getMlString(R.string.ML_EFFICIENCY_Yes), new ActivationClickListener(owner2, 2), null, null, owner2.getMlString(R.string.ML_Notification_Msg_NO), null, 0, 0, 0, 0, 0, 261836);
                return;
            default:
                RfidCardListFragment owner3 = this.owner;
                RfidCardListFragment.Companion companion3 = RfidCardListFragment.Companion;
                Intrinsics.checkNotNullParameter(owner3, "this$0");
                // The timer and the OTP sheet may each be absent, for example before any OTP was
                // requested, so each is null-checked before it is stopped.
                CountDownTimer countDownTimer = owner3.otpTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                BottomSheetDialog dialogHandle = owner3.getOtpDialog();
                if (dialogHandle != null) {
                    dialogHandle.dismiss();
                }
                return;
        }
    }
}
