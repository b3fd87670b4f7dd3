/*
 * Feeds LiveData results into a SavingsTipDetailFragment, and the kind fixed at construction picks
 * the branch. Kind 0 writes a PromotionStatus's updated view count and like count into the detail
 * screen's two text views. Any other kind handles a failed ApiResponse by dispatching on its
 * errorCode. Each branch hides the fragment's loader before anything else.
 */
package app.demandresponse;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;

import app.billing.model.PromotionStatus;
import app.contactsupport.ClickDispatcher;
import app.model2.AppUtils;
import app.model3.ApiResponse;
import app.success.SuccessArgsBuilder;
import app.success.SuccessFragment;
import app.util2.CustomSnackbar;
import app.util2.ScmAlertDialog;
import kotlin.jvm.internal.Intrinsics;

public final class TipStatusObserver implements Observer {
    /**
     * Selects the onChanged branch: 0 for PromotionStatus values, anything else for ApiResponse
     * errors. A value of the wrong type fails the cast.
     */
    public final int kind;
    public final SavingsTipDetailFragment owner;

    public TipStatusObserver(SavingsTipDetailFragment savingsTipDetailFragment, int kind) {
        this.kind = kind;
        this.owner = savingsTipDetailFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                SavingsTipDetailFragment fragment = this.owner;
                PromotionStatus status = (PromotionStatus) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.hideLoader();
                ((SCMTextView) fragment.findCachedView(R.id.viewCountTv)).setText(status.getUpdatedCount());
                ((SCMTextView) fragment.findCachedView(R.id.likeCountTv)).setText(status.getLikeCount());
                return;
            }
            default: {
                SavingsTipDetailFragment fragment = this.owner;
                ApiResponse response = (ApiResponse) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.hideLoader();
                int errorCode = response.errorCode;
                // Codes 102 and 103 give a retry snackbar, and 105 opens the no-connection dialog.
                // A 401 shows the session-expired dialog, and any other code shows a failure
                // screen with the errorMessage.
                if (errorCode != 102 && errorCode != 103) {
                    if (errorCode != 105) {
                        if (errorCode != 401) {
                            SuccessArgsBuilder builder = new SuccessArgsBuilder();
                            builder.statusIconCode = AppUtils.getString(R.string.scm_failure);
                            builder.statusColor = fragment.requireContext().getColor(R.color.scm_failure_color);
                            builder.showStatusColor = true;
                            builder.transactionStatusLabel = fragment.getMlString(R.string.ML_FAILURE);
                            builder.setTransactionMessage(response.errorMessage);
                            Bundle bundle = builder.toBundle();
                            SuccessFragment.Companion.show(fragment.getChildFragmentManager(), bundle, new SavingsTipDetailFragment$NoOpCallback(), null);
                        } else {
                            // A 401 here never refreshes the token and retries, unlike the
                            // ways-to-save observer; guest and non-guest users both get the
                            // session-expired dialog.
                            FragmentActivity activity = fragment.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                            ScmAlertDialog.Companion.showSessionExpired(activity);
                        }
                    } else {
                        // The callback holds the fragment and the failed response, so the dialog's
                        // action can reach the request that failed.
                        fragment.showNoConnectionDialog(new SavingsTipDetailFragment$TipActionCallback(fragment, response));
                    }
                } else {
                    FragmentActivity activity = fragment.getActivity();
                    // The snackbar needs an attached activity; once the fragment is detached the
                    // error is only reflected by the hidden loader.
                    if (activity != null) {
                        CustomSnackbar.SnackbarUtils.show(activity, response.errorMessage, -2, fragment.getMlString(R.string.ML_Retry), new ClickDispatcher(fragment, response, 9), 224);
                    }
                }
                return;
            }
        }
    }
}
