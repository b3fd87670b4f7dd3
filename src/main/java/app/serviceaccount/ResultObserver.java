/*
 * Reacts to results reported to the service account detail screen; the type fixed at construction
 * decides how the observed value is read. Types 0 and 1 take a message string and show it in an
 * alert; type 0 first rebuilds the detail list and attaches an action to the alert. Every other
 * type takes an ApiResponse and maps its statusCode to a retry snackbar, a session-expired dialog,
 * a no-connection dialog or a failure screen. Each branch first dismisses the fragment's shared
 * dialog.
 */
package app.serviceaccount;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.pelnelio.tatapower.R;

import app.model2.AppUtils;
import app.model3.ApiResponse;
import app.success.SuccessArgsBuilder;
import app.success.SuccessFragment;
import app.util2.CustomSnackbar;
import app.util2.ScmAlertDialog;
import kotlin.jvm.internal.Intrinsics;

public final class ResultObserver implements Observer {
    /**
     * 0 and 1 expect a String, and any other value expects an ApiResponse; a mismatch throws
     * ClassCastException at the cast.
     */
    public final int type;
    public final ServiceAccountDetailFragment owner;

    public ResultObserver(ServiceAccountDetailFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object it) {
        switch (type) {
            case 0: {

                ServiceAccountDetailFragment this$0 = this.owner;
                String it2 = (String) it;
                ServiceAccountDetailFragment.Companion companion = ServiceAccountDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.dismissSharedDialog();
                this$0.showItems(this$0.buildDetailItems());
                // A null message throws here, after the list has already been rebuilt.
                Intrinsics.checkNotNullExpressionValue(it2, "it");
                FragmentActivity activity = this$0.getActivity();
                if (activity != null) {
                    // The OK action goes to app.actions.ClickDispatcher type 22. Unlike case 1, this branch
                    // also rebuilds the detail list before it shows the message.
                    ScmAlertDialog.DialogHelper.showMessage(ScmAlertDialog.helper, it2, activity, null, null, new app.actions.ClickDispatcher(this$0, 22), null, null, null, null, 0, 0,
                            0, 0, 0, 262108);
                }
                break;
            }
            case 1: {

                ServiceAccountDetailFragment this$02 = this.owner;
                String it3 = (String) it;
                ServiceAccountDetailFragment.Companion companion2 = ServiceAccountDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.dismissSharedDialog();
                // With no attached activity the message is skipped, while the dialog dismissal
                // above still happens.
                FragmentActivity activity2 = this$02.getActivity();
                if (activity2 != null) {
                    ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                    Intrinsics.checkNotNullExpressionValue(it3, "message");
                    ScmAlertDialog.DialogHelper.showMessage(dialogHelper, it3, activity2, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                    break;
                }
                break;
            }
            default: {

                ServiceAccountDetailFragment this$03 = this.owner;
                ApiResponse response = (ApiResponse) it;
                ServiceAccountDetailFragment.Companion companion3 = ServiceAccountDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                this$03.dismissSharedDialog();
                int i2 = response.statusCode;
                // 102 and 103 show a snackbar with the response message and a Retry action. The
                // action is ClickDispatcher type 0, which hands this response's requestTag back to
                // handleAction.
                if (i2 == 102 || i2 == 103) {
                    FragmentActivity activity3 = this$03.getActivity();
                    if (activity3 != null) {
                        CustomSnackbar.SnackbarUtils.show(activity3, response.message, -2, this$03.getMlString(R.string.ML_Retry), new ClickDispatcher(this$03, response, 0), 224);
                        break;
                    }
                } else if (i2 == 401) {
                    ScmAlertDialog.DialogHelper dialogHelper2 = ScmAlertDialog.helper;
                    // requireActivity throws if the fragment is detached, so the session-expired
                    // dialog is never skipped silently.
                    FragmentActivity requiredActivity = this$03.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requiredActivity, "requireActivity()");
                    dialogHelper2.showSessionExpired(requiredActivity);
                } else {
                    if (i2 == 105) {
                        // The callback keeps both the fragment and the response so the
                        // no-connection dialog can act on this request.
                        this$03.showNoConnectionDialog(new AccountActionCallback(this$03, response));
                        break;
                    } else {
                        // Every other status code, e.g. 500, is shown as a failure: the failure
                        // icon text, the failure colour and label, and the response message are
                        // packed into the success screen's arguments.
                        SuccessArgsBuilder builder = new SuccessArgsBuilder();
                        String string = AppUtils.getResourceText(R.string.scm_failure);
                        builder.statusIconCode = string;
                        builder.statusColor = this$03.requireContext().getColor(R.color.scm_failure_color);
                        builder.showStatusColor = true;
                        builder.transactionStatusLabel = this$03.getMlString(R.string.ML_FAILURE);
                        builder.setTransactionMessage(response.message);
                        Bundle args = builder.toBundle();
                        // Shown through the child fragment manager, so the failure screen belongs
                        // to this fragment.
                        SuccessFragment.FACTORY.show(this$03.getChildFragmentManager(), args, new NoOpCallback(), null);
                    }
                }
                break;
            }
        }
    }
}
