/*
 * Handles three LiveData results of the service-account fragment, picked by the type index: type 0
 * a nickname update list, type 1 an error message, and any other value an ApiResponse. Each branch
 * first dismisses the fragment's shared dialog. The type-0 path closes the fragment's
 * dialogFragment, logs an analytics event, refreshes the header and shows a localized
 * confirmation. The error path shows the message with an ActionClickListener as its action. The
 * ApiResponse path routes by response code to a retry snackbar, a no-connection dialog, a
 * session-expired dialog or a failure screen.
 */
package app.serviceaccount;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import app.model3.ApiResponse;
import actions.ActionClickListener;

import app.success.SuccessArgsBuilder;
import app.success.SuccessFragment;
import app.util2.CustomSnackbar;
import app.util2.ScmAlertDialog;
import app.model2.AppUtils;

import analytics.Analytics;

import com.pelnelio.tatapower.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class StatusObserver implements Observer {
    /**
     * 0 and 1 pick the first two branches, and every other value is treated as an ApiResponse.
     */
    public final int type;

    public final ServiceAccountFragment fragment;

    public StatusObserver(ServiceAccountFragment serviceAccountFragment, int i) {
        this.type = i;
        this.fragment = serviceAccountFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                ServiceAccountFragment serviceAccountFragment = this.fragment;
                // The list is not read; the confirmation text comes from a localized string
                // resource instead.
                ArrayList arrayList = (ArrayList) obj;
                ServiceAccountFragment.Companion companion = ServiceAccountFragment.Companion;
                Intrinsics.checkNotNullParameter(serviceAccountFragment, "this$0");
                serviceAccountFragment.dismissSharedDialog();
                DialogFragment dialogFragment = serviceAccountFragment.dialogFragment;
                // Null when no dialog is open, in which case nothing is closed.
                if (dialogFragment != null) {
                    dialogFragment.e1();
                }
                // This call matches the one in ViewModelObserver's message branch, so both
                // outcomes of that flow record the same event.
                Analytics.instance.track(4, Boolean.FALSE);
                serviceAccountFragment.applyHeader();
                ScmAlertDialog.Companion helper = ScmAlertDialog.helper;
                String successMessage = serviceAccountFragment.getMlString(R.string.ML_SuccessMessage_NickNameUpdated);
                FragmentActivity requireActivity = serviceAccountFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                ScmAlertDialog.Companion.showAlert(helper, successMessage, requireActivity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                return;
            case 1:
                ServiceAccountFragment serviceAccountFragment2 = this.fragment;
                String message = (String) obj;
                ServiceAccountFragment.Companion companion2 = ServiceAccountFragment.Companion;
                Intrinsics.checkNotNullParameter(serviceAccountFragment2, "this$0");
                serviceAccountFragment2.dismissSharedDialog();
                Intrinsics.checkNotNullExpressionValue(message, "it");
                FragmentActivity activity = serviceAccountFragment2.getActivity();
                // Skipped when the fragment is detached, so a late error shows nothing.
                if (activity != null) {
                    ScmAlertDialog.Companion.showAlert(ScmAlertDialog.helper, message, activity, null, null, new ActionClickListener(serviceAccountFragment2, 23), null, null, null, null, 0, 0, 0, 0, 0, 262108);
                    return;
                }
                return;
            default:
                ServiceAccountFragment serviceAccountFragment3 = this.fragment;
                ApiResponse apiResponse = (ApiResponse) obj;
                ServiceAccountFragment.Companion companion3 = ServiceAccountFragment.Companion;
                Intrinsics.checkNotNullParameter(serviceAccountFragment3, "this$0");
                serviceAccountFragment3.dismissSharedDialog();
                // Codes 102 and 103 give a retry snackbar, 105 gives the no-connection dialog and
                // 401 gives the session-expired dialog. Any other code, for example 500, opens the
                // failure screen.
                int code = apiResponse.code;
                if (code == 102 || code == 103) {
                    // Offer a retry action in a snackbar
                    FragmentActivity activity2 = serviceAccountFragment3.getActivity();
                    if (activity2 != null) {
                        // The retry action is given both the fragment and the whole failed
                        // response. Like the alerts, it is dropped when the fragment is detached.
                        CustomSnackbar.Companion.show(activity2, apiResponse.message, -2, serviceAccountFragment3.getMlString(R.string.ML_Retry), new app.outage2.ActionClickListener(serviceAccountFragment3, apiResponse, 14), 224);
                        return;
                    }
                    return;
                } else if (code != 105) {
                    if (code != 401) {
                        // Any other code: show the failure screen with the response message
                        SuccessArgsBuilder successArgsBuilder = new SuccessArgsBuilder();
                        // The failure screen gets the failure icon text, the failure colour with
                        // showStatusColor turned on, a localized failure label and the server's
                        // own message.
                        successArgsBuilder.statusIconCode = AppUtils.getResourceText(R.string.scm_failure);
                        successArgsBuilder.statusColor = serviceAccountFragment3.requireContext().getColor(R.color.scm_failure_color);
                        successArgsBuilder.showStatusColor = true;
                        successArgsBuilder.transactionStatusLabel = serviceAccountFragment3.getMlString(R.string.ML_FAILURE);
                        successArgsBuilder.setTransactionMessage(apiResponse.message);
                        Bundle bundle = successArgsBuilder.toBundle();
                        // Shown through the child fragment manager, so the failure screen is tied
                        // to this fragment's lifetime.
                        SuccessFragment.FACTORY.show(serviceAccountFragment3.getChildFragmentManager(), bundle, new ServiceAccountFragment.EmptyCallback(), null);
                        return;
                    }
                    ScmAlertDialog.Companion helper2 = ScmAlertDialog.helper;
                    FragmentActivity requireActivity2 = serviceAccountFragment3.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
                    // requireActivity throws if the fragment is detached, unlike the getActivity
                    // checks in the other branches.
                    helper2.showSessionExpired(requireActivity2);
                    return;
                } else {
                    // The reload callback receives the fragment and the failed response together.
                    serviceAccountFragment3.showNoConnectionDialog(new ServiceAccountFragment.TagReloadCallback(serviceAccountFragment3, apiResponse));
                    return;
                }
        }
    }
}
