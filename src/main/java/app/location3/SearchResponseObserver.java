/*
 * LiveData observer for the preferred-location dialog, selected by action code. Action 0 receives
 * a string: it stops the progress dialog, stores the string in the static lastQuery, sets
 * isFirstLaunch, logs analytics event 14, runs the dialog's completion callback if one is set, and
 * dismisses the dialog. Other actions receive an ApiResponse and handle status codes as
 * PlacesResponseObserver does. The differences are that a failed places search clears the result
 * list and other errors show a snackbar instead of a dialog.
 */
package app.location3;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.pelnelio.tatapower.R;

import app.model2.AppUtils;

import app.evcharging.ClickDispatcher;

import app.maintenance.ui.NoConnectionDialogFragment;

import app.model.ActionCallback;

import app.model3.ApiResponse;

import app.util2.CustomSnackbar;

import app.util2.ScmAlertDialog;

import app.core.GeneralUtils;

import java.util.ArrayList;

import analytics.Analytics;

public final class SearchResponseObserver implements Observer {

    public final int action;
    public final PreferredLocationDialog fragment;

    @Override
    public final void onChanged(Object obj) {
        switch (this.action) {
            case 0:
                PreferredLocationDialog preferredLocationDialog = this.fragment;
                // A null string throws at the not-null check below, after the progress dialog has
                // been dismissed and isFirstLaunch already set.
                String str = (String) obj;
                PreferredLocationDialog.Companion companion = PreferredLocationDialog.companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(preferredLocationDialog, "this$0");
                preferredLocationDialog.dismissProgressDialog();
                // These are statics, so their values outlive this dialog instance and are seen by
                // the next one.
                PreferredLocationDialog.isFirstLaunch = true;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "it");
                PreferredLocationDialog.lastQuery = str;
                Analytics.instance.logEvent(14);
                // dialogHelper here is the dialog's ActionCallback field, not the alert helper. It
                // runs before dismiss, while the dialog is still attached.
                ActionCallback actionCallback = preferredLocationDialog.dialogHelper;
                if (actionCallback != null) {
                    actionCallback.onAction();
                }
                preferredLocationDialog.dismiss();
                return;
            default:
                PreferredLocationDialog preferredLocationDialog2 = this.fragment;
                ApiResponse apiResponse = (ApiResponse) obj;
                PreferredLocationDialog.Companion companion2 = PreferredLocationDialog.companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(preferredLocationDialog2, "this$0");
                // Always dismissed first, so no status leaves the spinner running.
                preferredLocationDialog2.dismissProgressDialog();
                int i = apiResponse.statusCode;
                // 102/103 offer a retry snackbar, 105 opens the no-connection dialog
                if (i == 102 || i == 103) {
                    FragmentActivity activity = preferredLocationDialog2.getActivity();
                    if (activity != null) {
                        // Retry goes to the evcharging ClickDispatcher with code 10 and this
                        // response. Without an activity, no snackbar appears.
                        CustomSnackbar.SnackbarUtils.show(activity, apiResponse.message, -2, AppUtils.getResourceText(R.string.ML_Retry), new ClickDispatcher(preferredLocationDialog2, apiResponse, 10), null, null, 2);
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
                        // A failed GET_PLACES_SEARCH shows an empty list; for example, status 500
                        // on a search clears the results instead of showing the message.
                        if (kotlin.jvm.internal.Intrinsics.areEqual(apiResponse.requestTag, "GET_PLACES_SEARCH")) {
                            preferredLocationDialog2.showSearchResults(new ArrayList<>());
                            return;
                        }
                        // Other failures show the message on the dialog's view; if the view is
                        // already gone, nothing is shown.
                        View view = preferredLocationDialog2.getView();
                        if (view != null) {
                            CustomSnackbar.SnackbarUtils.showMessage(view, apiResponse.message);
                            return;
                        }
                        return;
                    }
                    return;
                } else {
                    FragmentManager childFragmentManager = preferredLocationDialog2.getChildFragmentManager();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                    // RemoveConfirmCallback dispatches the request again by its tag, the same as
                    // ResetConfirmCallback does for PlacesResponseObserver.
                    RemoveConfirmCallback removeConfirmCallback = new RemoveConfirmCallback(preferredLocationDialog2, apiResponse);
                    NoConnectionDialogFragment noConnectionDialogFragment = new NoConnectionDialogFragment();
                    GeneralUtils.setEmptyArguments(noConnectionDialogFragment);
                    noConnectionDialogFragment.retryListener = removeConfirmCallback;
                    noConnectionDialogFragment.show(childFragmentManager, "NoConnectionDialogFragment");
                    return;
                }
        }
    }

    public SearchResponseObserver(PreferredLocationDialog preferredLocationDialog, int i) {
        this.action = i;
        this.fragment = preferredLocationDialog;
    }
}
