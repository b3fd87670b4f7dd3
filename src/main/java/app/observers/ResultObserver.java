/*
 * Reacts to LiveData emissions for TrackRequestFragment, with the mode fixed at construction. Mode
 * 0 receives a message string and shows it in an alert whose button runs SearchClickListener mode
 * 1. Any other mode receives a failed ApiResponse and picks a retry snackbar, a no-connection
 * dialog, a session refresh or expiry, a plain alert or a failure screen from its status code and
 * request name. Both paths dismiss the shared dialog first.
 */
package app.observers;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.tatapower.R;

import app.response.UserRepository;
import app.base2.BasePickerFragment;
import app.clicks2.ClickListener;
import app.model2.AppUtils;
import app.model3.ApiResponse;
import app.success.SuccessArgsBuilder;
import app.success.SuccessFragment;
import app.util2.CustomSnackbar;
import app.util2.ScmAlertDialog;
import kotlin.jvm.internal.Intrinsics;

public final class ResultObserver implements Observer {
    public final int mode;
    public final TrackRequestFragment owner;

    @Override
    public void onChanged(Object obj) {
        switch (mode) {
            case 0: {
                TrackRequestFragment fragment = owner;
                String message = (String) obj;
                fragment.dismissSharedDialog();

                ScmAlertDialog.Companion.show$default(ScmAlertDialog.companion, message, fragment.requireActivity(), null, null, new SearchClickListener(fragment, 1), null, null, null, null, 0, 0, 0, 0, 0, 262108);
                return;
            }
            default: {
                TrackRequestFragment fragment2 = owner;
                ApiResponse apiResponse = (ApiResponse) obj;
                fragment2.dismissSharedDialog();
                int statusCode = apiResponse.statusCode;
                // Status 102 or 103 offers an in-place retry through ClickListener, which receives
                // the fragment and the original response; if the fragment has no activity, no
                // snackbar is shown.
                if (statusCode == 102 || statusCode == 103) {
                    FragmentActivity activity = fragment2.getActivity();
                    if (activity != null) {
                        CustomSnackbar.Companion.show$default(activity, apiResponse.message, -2, fragment2.getMlString(R.string.ML_Retry), new ClickListener(fragment2, apiResponse, 22), 224);
                    }
                } else if (statusCode == 105) {
                    // Status 105 passes the response to TrackRequestCallback through the
                    // no-connection dialog.
                    fragment2.showNoConnectionDialog(new TrackRequestFragment.TrackRequestCallback(fragment2, apiResponse));
                } else if (statusCode != 401) {
                    if (Intrinsics.areEqual(apiResponse.requestName, "PRELOGIN_SERVICE_SAVED_FORMS")) {
                        ScmAlertDialog.Companion.show$default(ScmAlertDialog.companion, apiResponse.message, fragment2.requireActivity(), null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                    } else if (Intrinsics.areEqual(apiResponse.requestName, "CHECK_IF_SAVED_FORM_EXIST")) {
                        ScmAlertDialog.Companion.show$default(ScmAlertDialog.companion, apiResponse.message, fragment2.requireActivity(), null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                    } else {
                        // The failure screen reuses SuccessFragment with the failure icon, colour
                        // and label and the server message as its body; its callback does nothing.
                        SuccessArgsBuilder successArgsBuilder = new SuccessArgsBuilder();
                        successArgsBuilder.statusIconCode = AppUtils.getResourceText(R.string.scm_failure);
                        successArgsBuilder.statusColor = fragment2.requireContext().getColor(R.color.scm_failure_color);
                        successArgsBuilder.showStatusColor = true;
                        successArgsBuilder.transactionStatusLabel = fragment2.getMlString(R.string.ML_FAILURE);
                        successArgsBuilder.setTransactionMessage(apiResponse.message);
                        Bundle arguments = successArgsBuilder.toBundle();

                        SuccessFragment.FACTORY.show(fragment2.getChildFragmentManager(), arguments, new TrackRequestFragment.NoOpCallback(), null);
                    }
                } else if (!SharedUser.isPreLogin()) {
                    BasePickerFragment.cachedTag = String.valueOf(apiResponse.requestName);
                    fragment2.hideLoader();
                    new UserRepository(new TrackRequestFragment.PreLoginCallback(fragment2, apiResponse)).fetchUserId();
                } else {
                    ScmAlertDialog.Companion dialogHelper = ScmAlertDialog.companion;
                    FragmentActivity requireActivity = fragment2.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    dialogHelper.showSessionExpired(requireActivity);
                }
                return;
            }
        }
    }

    public ResultObserver(TrackRequestFragment lineSearchFragment, int n) {
        mode = n;
        owner = lineSearchFragment;
    }

}
