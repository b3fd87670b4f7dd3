/*
 * LiveData observer for the ways-to-save detail screen; the int at construction picks which stream
 * it handles. Mode 0 takes a Boolean and, when it is true, sets the enroll button to the localized
 * enroll label. Any other mode takes an ApiResponse and routes by its code. Codes 102 and 103 show
 * a retry snackbar, 105 shows the no-connection dialog, 401 starts a user-id fetch or shows
 * session expired, and every other code opens a failure screen with the server message. Both modes
 * first dismiss the shared progress dialog.
 */
package app.demandresponse;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.base2.BasePickerFragment;
import app.clicks2.ClickListener;
import app.model2.AppUtils;
import app.model3.ApiResponse;
import app.response.UserRepository;
import app.success.SuccessArgsBuilder;
import app.success.SuccessFragment;
import app.util2.CustomSnackbar;
import app.util2.ScmAlertDialog;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.tatapower.R;

import kotlin.jvm.internal.Intrinsics;

public final class EnrollResultObserver implements Observer {
    public final int mode;
    public final WaysToSaveDetailFragment fragment;

    public EnrollResultObserver(WaysToSaveDetailFragment demandResponseDetailFragment, int i) {
        this.mode = i;
        this.fragment = demandResponseDetailFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.mode;
        WaysToSaveDetailFragment demandResponseDetailFragment = this.fragment;
        switch (i) {
            case 0: {
                Boolean bool = (Boolean) obj;
                WaysToSaveDetailFragment.Companion companion = WaysToSaveDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(demandResponseDetailFragment, "this$0");
                demandResponseDetailFragment.dismissSharedDialog();
                // A null Boolean makes this check throw, so producers must post true or false.
                // False leaves the button text unchanged.
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                if (bool.booleanValue()) {
                    ((SCMButton) demandResponseDetailFragment.findCachedView(R.id.btnEnroll)).setText(demandResponseDetailFragment.getMlString(R.string.ML_Enroll));
                    return;
                }
                return;
            }
            default: {
                ApiResponse apiResponse = (ApiResponse) obj;
                WaysToSaveDetailFragment.Companion companion2 = WaysToSaveDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(demandResponseDetailFragment, "this$0");
                demandResponseDetailFragment.dismissSharedDialog();
                int i2 = apiResponse.code;
                // Checks run in this order: 102 or 103 go to the snackbar, then 105, then 401, and
                // anything else falls to the failure screen.
                if (i2 != 102 && i2 != 103) {
                    if (i2 != 105) {
                        if (i2 != 401) {
                            // Builds the arguments for SuccessFragment with the failure icon,
                            // colour and label plus the server's message. The result is shown as a
                            // child fragment with a notify callback.
                            SuccessArgsBuilder successArgs = new SuccessArgsBuilder();
                            successArgs.statusIconCode = AppUtils.getResourceText(R.string.scm_failure);
                            successArgs.statusColor = demandResponseDetailFragment.requireContext().getColor(R.color.scm_failure_color);
                            successArgs.showStatusColor = true;
                            successArgs.setTransactionStatusLabel(demandResponseDetailFragment.getMlString(R.string.ML_FAILURE));
                            successArgs.setTransactionMessage(apiResponse.message);
                            Bundle bundle = successArgs.toBundle();
                            SuccessFragment.show(demandResponseDetailFragment.getChildFragmentManager(), bundle, new WaysToSaveDetailFragment.EfficiencyNotifyActionCallback(), null);
                            return;
                        }
                        SharedUser sharedUser = SharedUser.instance;
                        // When no user is logged in, the response tag is stored in the static
                        // BasePickerFragment.cachedTag. A user-id fetch then starts with a
                        // PreLoginTokenCallback that holds this fragment and response.
                        if (!SharedUser.isLoggedIn()) {
                            BasePickerFragment.cachedTag = String.valueOf(apiResponse.tag);
                            demandResponseDetailFragment.hideLoader();
                            new UserRepository(new PreLoginTokenCallback(demandResponseDetailFragment, apiResponse)).fetchUserId();
                            return;
                        }
                        // A 401 while logged in shows the session-expired dialog on the hosting
                        // activity.
                        ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                        FragmentActivity requireActivity = demandResponseDetailFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                        dialogHelper.showSessionExpired(requireActivity);
                        return;
                    }
                    // Code 105 opens the no-connection dialog, whose callback keeps this response
                    // and the fragment.
                    demandResponseDetailFragment.showNoConnectionDialog(new WaysToSaveDetailFragment.EfficiencyActionCallback(apiResponse, demandResponseDetailFragment));
                    return;
                }
                // The snackbar needs an attached activity; without one, a 102 or 103 response is
                // dropped after the dialog is dismissed.
                FragmentActivity activity = demandResponseDetailFragment.getActivity();
                if (activity != null) {
                    CustomSnackbar.SnackbarUtils.show(activity, apiResponse.message, -2, demandResponseDetailFragment.getMlString(R.string.ML_Retry), new ClickListener(apiResponse, demandResponseDetailFragment, 11), 224);
                    return;
                }
                return;
            }
        }
    }
}
