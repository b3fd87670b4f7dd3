/*
 * One observer class that handles two of ServiceAccountFragment's LiveData streams, chosen by
 * kind. In setObservers, kind 0 receives the profile update status message and kind 1 receives API
 * errors. Each path first dismisses the fragment's shared dialog and then tells the user. API
 * errors are routed by code: 102 and 103 get a snackbar with a Retry action, 105 gets the
 * no-connection dialog, whose retry replays the request through TagDialogCallback, and any other
 * code gets a plain alert with the message.
 */
package app.account2;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.pelnelio.tatapower.R;

import app.model3.ApiResponse;
import app.util2.CustomSnackbar;
import app.util2.ScmAlertDialog;
import kotlin.jvm.internal.Intrinsics;

public final class MessageObserver implements Observer {
    /**
     * Picks the branch in onChanged; it is fixed when the observer is constructed.
     */
    public final int kind;
    public final ServiceAccountFragment fragment;

    public MessageObserver(ServiceAccountFragment serviceAccountFragment, int i) {
        this.kind = i;
        this.fragment = serviceAccountFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ApiResponse apiResponse;
        switch (this.kind) {
            case 0:
                ServiceAccountFragment serviceAccountFragment = this.fragment;
                String str = (String) obj;
                ServiceAccountFragment.Companion companion = ServiceAccountFragment.COMPANION;
                Intrinsics.checkNotNullParameter(serviceAccountFragment, "this$0");
                // The dialog is dismissed before the activity check, so it closes even when no
                // message can be shown.
                serviceAccountFragment.dismissSharedDialog();
                Intrinsics.checkNotNullExpressionValue(str, "it");
                FragmentActivity activity = serviceAccountFragment.getActivity();
                if (activity != null) {
                    // The alert's button click goes to a ClickDispatcher bound to this fragment.
                    ScmAlertDialog.DialogHelper.show3(ScmAlertDialog.HELPER, str, activity, null, null, new app.brameza.ClickDispatcher(serviceAccountFragment, 0), null, null, null, null, 0, 0, 0, 0, 0, 262108);
                    return;
                }
                return;
            default:
                ServiceAccountFragment serviceAccountFragment2 = this.fragment;
                apiResponse = (ApiResponse) obj;
                ServiceAccountFragment.Companion companion2 = ServiceAccountFragment.COMPANION;
                Intrinsics.checkNotNullParameter(serviceAccountFragment2, "this$0");
                serviceAccountFragment2.dismissSharedDialog();
                // Only 102, 103 and 105 are treated differently; every other code falls through to
                // the plain alert.
                int i = apiResponse.errorCode;
                if (i == 102 || i == 103) {
                    FragmentActivity activity2 = serviceAccountFragment2.getActivity();
                    if (activity2 != null) {
                        // The Retry action's dispatcher receives both the fragment and the failed
                        // response.
                        CustomSnackbar.SnackbarUtils.show(activity2, apiResponse.message, -2, serviceAccountFragment2.getMlString(R.string.ML_Retry), new app.evcharging.ClickDispatcher(serviceAccountFragment2, apiResponse, 20), 224);
                        return;
                    }
                    return;
                } else if (i != 105) {
                    FragmentActivity activity3 = serviceAccountFragment2.getActivity();
                    if (activity3 != null) {
                        ScmAlertDialog.DialogHelper.show3(ScmAlertDialog.HELPER, apiResponse.message, activity3, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                        return;
                    }
                    return;
                } else {
                    // TagDialogCallback keeps the response so that retry can repeat the request
                    // named by its tag.
                    serviceAccountFragment2.showNoConnectionDialog(new TagDialogCallback(serviceAccountFragment2, apiResponse));
                    return;
                }
        }
    }
}
