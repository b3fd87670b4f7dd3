/*
 * Handles clicks for controls on a pre-login payment fragment, choosing the action from the type
 * fixed at construction. Types 0 and 1 each show a one-message alert on the hosting activity,
 * built from a localized string. Any other type flags the fragment's billing summary as overdue
 * and then submits the fragment's details. The listener keeps no state of its own beyond the
 * fragment and the type.
 */
package app.billing5;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.billing4.BillingSummary;
import app.model2.AppUtils;
import app.util2.ScmAlertDialog;

import com.pelnelio.tatapower.R;

import kotlin.jvm.internal.Intrinsics;

public final class NoteClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 and 1 are informational notes, and every other value,
     * including negatives, takes the submit path.
     */
    public final int type;
    public final PreLoginPaymentStepOneFragment fragment;

    public NoteClickListener(PreLoginPaymentStepOneFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PreLoginPaymentStepOneFragment preLoginPaymentStepOneFragment = this.fragment;
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(preLoginPaymentStepOneFragment, "this$0");
                ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                // The text comes from the fragment's own localized lookup, whereas type 1 uses the
                // app-wide resource helper.
                String mlString = preLoginPaymentStepOneFragment.getMlString(R.string.ML_FilledByTata);
                FragmentActivity requireActivity = preLoginPaymentStepOneFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                ScmAlertDialog.DialogHelper.show3(dialogHelper, mlString, requireActivity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(preLoginPaymentStepOneFragment, "this$0");
                ScmAlertDialog.DialogHelper dialogHelper2 = ScmAlertDialog.helper;
                String resourceText2 = AppUtils.getResourceText(R.string.ML_OTP_VerficationNote);
                FragmentActivity requireActivity2 = preLoginPaymentStepOneFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
                // Unlike type 0, this call also fills the third argument with a localized welcome
                // string, and it passes a different trailing value.
                ScmAlertDialog.DialogHelper.show3(dialogHelper2, resourceText2, requireActivity2, AppUtils.getResourceText(R.string.ml_welcome_utility), null, null, null, null, null, null, 0, 0, 0, 0, 0, 262136);
                return;
            default:
                Intrinsics.checkNotNullParameter(preLoginPaymentStepOneFragment, "this$0");
                // A null summary only skips setting the flag, and submitDetails still runs
                // afterwards.
                BillingSummary billingSummary = preLoginPaymentStepOneFragment.paymentData;
                if (billingSummary != null) {
                    billingSummary.isOverdue = true;
                }
                preLoginPaymentStepOneFragment.submitDetails();
                return;
        }
    }
}
