/*
 * Handles two kinds of click on a PreLoginBillingFragment. Kind 0 shows an alert in the fragment's
 * activity with the ML_OTP_VerficationNote text together with the ml_welcome_utility text. Any
 * other kind sets isOverdue to true on registrationData, when it is present, and then calls
 * submitVerification. This is the counterpart of the default branch of CallbackClickListener,
 * which sets the flag to false.
 */
package app.billing3;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelnelio.tatapower.R;

import app.billing4.BillingSummary;
import app.model2.AppUtils;
import app.util2.ScmAlertDialog;
import kotlin.jvm.internal.Intrinsics;

public final class OtpNoteClickListener implements View.OnClickListener {
    public final int kind;
    public final PreLoginBillingFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PreLoginBillingFragment this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                String resourceText = AppUtils.getResourceText(R.string.ML_OTP_VerficationNote);
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so the note can only be shown while the fragment is attached.
                FragmentActivity requireActivity = this$0.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                ScmAlertDialog.DialogHelper.showAlert$default(dialogHelper, resourceText, requireActivity, AppUtils.getResourceText(R.string.ml_welcome_utility), null, null, null, null, null, null, 0, 0, 0, 0, 0, 262136);
                return;
            default:
                PreLoginBillingFragment this$02 = this.fragment;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                BillingSummary billingSummary = this$02.registrationData;
                if (billingSummary != null) {
                    // The flag is set before submitVerification runs, so the submission sees it as
                    // true; a null registrationData submits without setting it.
                    billingSummary.isOverdue = true;
                }
                this$02.submitVerification();
                return;
        }
    }

    public OtpNoteClickListener(PreLoginBillingFragment preLoginBillingFragment, int i) {
        this.kind = i;
        this.fragment = preLoginBillingFragment;
    }
}
