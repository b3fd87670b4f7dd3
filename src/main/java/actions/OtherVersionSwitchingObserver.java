/*
 * Passes each new value to one screen, chosen by the case id fixed at construction. Case 1 treats
 * the value as a RefundStatus for a RefundStatusDialog, and case 24 treats it as an ApiResponse
 * for an AutoPayEnrollFragment. The target and case id never change, so each instance serves
 * exactly one screen and one value type. A target or value of the wrong type fails with
 * ClassCastException on the first onChanged. Any other case id makes onChanged return without
 * reading the value.
 */
package actions;

import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import app.billing5.AutoPayEnrollFragment;
import app.billing5.AutoPayEnrollFragment.EnrollTypeCallback;
import app.billing5.AutoPayEnrollFragment.NoOpCallback;
import com.pelnelio.tatapower.R;
import app.metrics.codec.ResourceUtils;
import app.model3.ApiResponse;
import app.payment2.RefundStatus;
import app.success.SuccessArgsBuilder;
import app.success.SuccessFragment;
import transaction.RefundStatusDialog;
import app.util2.CustomSnackbar.SnackbarUtils;
import app.util2.ScmAlertDialog;
import app.util2.ScmAlertDialog.DialogHelper;
import app.wallet.MultiClickListener;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Branches of another version's observer, moved out of SwitchingObserver unchanged: nothing passes
 * these case ids, and the screens they cast to (RefundStatusDialog, AutoPayEnrollFragment) exist
 * nowhere in this app.
 */
public final class OtherVersionSwitchingObserver implements Observer {
    /**
     * Picks the branch in onChanged; only 1 and 24 do any work.
     */
    public final int caseId;
    /**
     * The screen that receives the value; each branch casts it to the type its case id expects.
     */
    public final Object target;

    public OtherVersionSwitchingObserver(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    /**
     * Case 24: shows the result of an AutoPayEnrollFragment request, with one branch per status
     * code.
     */
    private final void handleFragmentResponse(Object data) {
        AutoPayEnrollFragment this$0 = (AutoPayEnrollFragment) this.target;
        // A null value is not checked here and fails with NullPointerException at the statusCode
        // read below.
        ApiResponse apiResponse = (ApiResponse) data;
        AutoPayEnrollFragment.Companion companion = AutoPayEnrollFragment.companion;
        // A null target fails this check before any loader or view work starts.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The loader is hidden before branching so it never stays visible, whatever the status.
        this$0.hideLoader();
        int statusCode = apiResponse.statusCode;
        // 102 and 103 take the else branch: an indefinite snackbar with a Retry action that holds
        // on to the response.
        if (statusCode != 102 && statusCode != 103) {
            // 105 shows the no-connection dialog; its callback keeps the response so the retry can
            // act on it.
            if (statusCode == 105) {
                this$0.showNoConnectionDialog(new EnrollTypeCallback(this$0, apiResponse));
            } else if (statusCode != 401) {
                // Every status other than 102, 103, 105 and 401 ends in this failure screen, so an
                // unexpected code is still shown to the user.
                SuccessArgsBuilder builder = new SuccessArgsBuilder();
                // Icon, colour and label are fixed to the failure look; only the message text
                // comes from the response.
                builder.statusIconCode = ResourceUtils.getResourceText(R.string.scm_failure);
                builder.statusColor = this$0.requireContext().getColor(R.color.scm_failure_color);
                builder.showStatusColor = true;
                builder.transactionStatusLabel = this$0.getLabelText(R.string.ML_FAILURE);
                builder.setTransactionMessage(apiResponse.message);
                Bundle bundle = builder.toBundle();
                // The failure screen goes on the child fragment manager, so its lifetime is tied
                // to this fragment.
                SuccessFragment.FACTORY.show(this$0.getChildFragmentManager(), bundle, new NoOpCallback(), null);
            } else {
                // 401 ends in the session-expired dialog and nothing else.
                DialogHelper dialogHelper = ScmAlertDialog.Companion;
                FragmentActivity requireActivity = this$0.requireActivity();
                // requireActivity throws IllegalStateException when the fragment is detached,
                // unlike the getActivity null check in the snackbar branch.
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                dialogHelper.showSessionExpired(requireActivity);
            }
        } else {
            FragmentActivity activity = this$0.getActivity();
            // getActivity() can be null once the fragment is detached; in that case the snackbar
            // is skipped.
            if (activity != null) {
                SnackbarUtils.show(activity, apiResponse.message, -2, this$0.getLabelText(R.string.ML_Retry), new MultiClickListener(this$0, apiResponse, 17), 224);
            }
        }
    }

    @Override
    public final void onChanged(Object data) {
        // An unlisted case id matches no label and falls out of the switch, leaving the value
        // untouched.
        switch (this.caseId) {
            case 1:
                RefundStatusDialog this$02 = (RefundStatusDialog) this.target;
                RefundStatus refundStatus = (RefundStatus) data;
                int initialIndex = RefundStatusDialog.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // The progress indicator is hidden before the null check, so it is gone even if
                // the status turns out to be null.
                this$02.hideProgress();
                // A null RefundStatus fails here rather than inside showRefundStatus.
                Intrinsics.checkNotNullExpressionValue(refundStatus, "it");
                this$02.showRefundStatus(refundStatus);
                return;
            case 24:
                handleFragmentResponse(data);
                return;
        }
    }
}
