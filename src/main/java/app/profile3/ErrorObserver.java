/*
 * Handles results of the profile screen's requests, with the constructor's branch choosing how an
 * emitted value is read. Branch 0 ends a user-ID change by saving the fragment's stored username
 * and password, and branch 1 shows a message string in the profile dialog. Every other branch
 * value reads an ApiResponse failure and picks its screen by status code. All branches hide the
 * progress indicator first.
 */
package app.profile3;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.pelnelio.tatapower.R;

import listeners.ClickDispatcher;
import app.model3.ApiResponse;
import app.model2.ResourceStrings;
import app.success.SuccessArgsBuilder;
import app.success.SuccessFragment;
import app.util2.CustomSnackbar;
import app.util2.ScmAlertDialog;

public final class ErrorObserver implements Observer {

    public final MyProfileFragment fragment;
    /**
     * Fixed at construction; 0 and 1 have their own cases, and any other value takes the
     * ApiResponse path.
     */
    public final int branch;

    @Override
    public final void onChanged(Object obj) {
        switch (branch) {
            case 0: {
                MyProfileFragment this$0 = fragment;
                String it = (String) obj;
                MyProfileFragment.Companion companion = MyProfileFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.hideProgress();
                // Reads the username and password fields the fragment set before sending the
                // change.
                this$0.saveUsername(this$0.username, this$0.password);
                return;
            }
            case 1: {
                MyProfileFragment this$0 = fragment;
                String it = (String) obj;
                MyProfileFragment.Companion companion = MyProfileFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.hideProgress();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
                this$0.showProfileDialog(it);
                return;
            }
            default: {
                MyProfileFragment this$0 = fragment;
                ApiResponse response = (ApiResponse) obj;
                MyProfileFragment.Companion companion = MyProfileFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.hideProgress();
                // 102 and 103 give a snackbar with a Retry action, 105 the no-connection dialog,
                // 401 the session-expired dialog, and every other code a failure screen.
                switch (response.statusCode) {
                    case 103:
                    case 102: {
                        FragmentActivity activity = this$0.getActivity();
                        // When the fragment is detached the response is dropped without any
                        // message; the retry dispatcher gets the fragment and the failed response.
                        if (activity != null) {
                            CustomSnackbar.SnackbarUtils.show$default(activity, response.message, -2, this$0.getMlString(R.string.ML_Retry), new ClickDispatcher(this$0, response, 28), 224);
                            return;
                        }
                        return;
                    }
                    case 105: {
                        // The callback carries the fragment and the failed response.
                        this$0.showNoConnectionDialog(new MyProfileFragment.ProfileActionCallback(this$0, response));
                        return;
                    }
                    case 401: {
                        ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                        FragmentActivity requireActivity = this$0.requireActivity();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                        // Unlike the snackbar case, requireActivity throws when the fragment is
                        // detached.
                        dialogHelper.showSessionExpired(requireActivity);
                        return;
                    }
                    default: {
                        // Builds a failure screen with the failure status text, the failure color
                        // shown, the localized label and the server's message, then shows it in
                        // the child fragment manager with a no-op callback.
                        SuccessArgsBuilder builder = new SuccessArgsBuilder();
                        builder.transactionStatusCode = ResourceStrings.getResourceText(R.string.scm_failure);
                        builder.statusColor = this$0.requireContext().getColor(R.color.scm_failure_color);
                        builder.showStatusColor = true;
                        builder.transactionStatusLabel = this$0.getMlString(R.string.ML_FAILURE);
                        builder.setTransactionMessage(response.message);
                        Bundle args = builder.toBundle();
                        SuccessFragment.FACTORY.show(this$0.getChildFragmentManager(), args, new MyProfileFragment.NoOpCallback(), null);
                        return;
                    }
                }
            }
        }
    }

    public ErrorObserver(MyProfileFragment myProfileFragment, int branch) {
        this.branch = branch;
        this.fragment = myProfileFragment;
    }
}
