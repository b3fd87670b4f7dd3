/*
 * LiveData observer for the preferred-location dialog; the action code picks what it observes.
 * Action 0 takes a list of search results and hands it to the dialog for display. Any other action
 * takes an ApiResponse. It first dismisses the progress dialog, then maps the status code to a
 * reaction: a retry snackbar, a no-connection dialog whose retry dispatches the request again by
 * its tag, a session-expired dialog, nothing, or a generic message dialog.
 */
package app.location3;

import app.core.GeneralUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.pelnelio.tatapower.R;

import app.model2.AppUtils;

import app.evcharging.SwitchingClickListener;

import app.maintenance.ui.NoConnectionDialogFragment;

import app.model3.ApiResponse;

import app.util2.CustomSnackbar;

import app.util2.ScmAlertDialog;

import java.util.ArrayList;

public final class PlacesResponseObserver implements Observer {

    /**
     * 0 means the emitted value is a search-result list; every other value treats it as an
     * ApiResponse. The value type must match the code, or the cast fails.
     */
    public final int action;
    public final PreferredLocationDialog fragment;

    @Override
    public final void onChanged(Object obj) {
        switch (this.action) {
            case 0:
                PreferredLocationDialog preferredLocationDialog = this.fragment;
                // A null emission passes the cast but fails the not-null check on the next lines
                // and throws instead of clearing the results.
                ArrayList arrayList = (ArrayList) obj;
                PreferredLocationDialog.Companion companion = PreferredLocationDialog.companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(preferredLocationDialog, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(arrayList, "it");
                preferredLocationDialog.showSearchResults(arrayList);
                return;
            default:
                PreferredLocationDialog preferredLocationDialog2 = this.fragment;
                ApiResponse apiResponse = (ApiResponse) obj;
                PreferredLocationDialog.Companion companion2 = PreferredLocationDialog.companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(preferredLocationDialog2, "this$0");
                // Dismissed before any status check, so the spinner also goes away for status 107,
                // which otherwise shows nothing.
                preferredLocationDialog2.dismissProgressDialog();
                int i = apiResponse.statusCode;
                // 102/103 offer a retry snackbar, 105 opens the no-connection dialog
                if (i == 102 || i == 103) {
                    FragmentActivity activity = preferredLocationDialog2.getActivity();
                    if (activity != null) {
                        // Shown with duration -2 and the Retry label; the action is a
                        // SwitchingClickListener built from the dialog, this response and code 15.
                        // When the fragment has no activity, no snackbar appears.
                        CustomSnackbar.SnackbarUtils.show(activity, apiResponse.message, -2, AppUtils.getResourceText(R.string.ML_Retry), new SwitchingClickListener(preferredLocationDialog2, apiResponse, 15), null, null, 2);
                        return;
                    }
                    return;
                } else if (i != 105) {
                    if (i == 401) {
                        ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.dialogHelper;
                        FragmentActivity requireActivity = preferredLocationDialog2.requireActivity();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                        dialogHelper.showSessionExpired(requireActivity);
                        return;
                    }
                    if (i != 107) {
                        ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.dialogHelper;
                        String str = apiResponse.message;
                        FragmentActivity requireActivity = preferredLocationDialog2.requireActivity();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                        // For example, status 500 lands here and shows apiResponse.message in a
                        // plain dialog over the activity.
                        ScmAlertDialog.DialogHelper.show3(dialogHelper, str, requireActivity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                        return;
                    }
                    return;
                } else {
                    FragmentManager childFragmentManager = preferredLocationDialog2.getChildFragmentManager();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                    // The callback keeps the whole response so that a retry can dispatch its
                    // requestTag through the dialog again.
                    ResetConfirmCallback resetConfirmCallback = new ResetConfirmCallback(preferredLocationDialog2, apiResponse);
                    NoConnectionDialogFragment noConnectionDialogFragment = new NoConnectionDialogFragment();
                    GeneralUtils.setEmptyArguments(noConnectionDialogFragment);
                    // The retry listener is assigned directly on the new instance before show, not
                    // passed through the arguments bundle.
                    noConnectionDialogFragment.retryListener = resetConfirmCallback;
                    // Shown in the child manager under a fixed tag; nothing here checks for one
                    // already showing, so each 105 response adds another dialog.
                    noConnectionDialogFragment.show(childFragmentManager, "NoConnectionDialogFragment");
                    return;
                }
        }
    }

    public PlacesResponseObserver(PreferredLocationDialog preferredLocationDialog, int i) {
        this.action = i;
        this.fragment = preferredLocationDialog;
    }
}
