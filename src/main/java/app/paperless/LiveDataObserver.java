/*
 * Observes two kinds of live-data values for the owning preference fragment, choosing the handling
 * by mode. Mode 0 treats the value as loaded profile data, and every other mode treats it as an
 * API response. Both paths hide the loader first. Profile data fills the form and shows its
 * container. A response becomes a retry snackbar, a no-connection dialog, a session-expired dialog
 * or a failure screen, depending on its status code.
 */
package app.paperless;

import android.os.Bundle;
import android.widget.ScrollView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.karumi.dexter.R;
import com.pelnelio.scm.application.widget.flexbox_radiogroup.FlexBoxRadioGroup;

import app.model3.ApiResponse;
import app.model2.ResourceTexts;
import app.decoration.ConfirmClickListener;
import app.success.SuccessArgsBuilder;
import app.success.SuccessFragment;
import app.util2.AppUtils;
import app.util2.CustomSnackbar;
import app.util2.ScmAlertDialog;
import profile.ProfileData;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class LiveDataObserver implements Observer {
    /**
     * 0 selects profile handling; any other value, not only 1, selects response handling.
     */
    public final int mode;
    public final WhatsAppPreferenceFragment owner;

    public LiveDataObserver(WhatsAppPreferenceFragment whatsAppPreferenceFragment, int i) {
        this.mode = i;
        this.owner = whatsAppPreferenceFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                WhatsAppPreferenceFragment whatsAppPreferenceFragment = this.owner;
                ProfileData it = (ProfileData) obj;
                WhatsAppPreferenceFragment.Companion companion = WhatsAppPreferenceFragment.COMPANION;
                Intrinsics.checkNotNullParameter(whatsAppPreferenceFragment, "this$0");
                whatsAppPreferenceFragment.hideLoader();
                // A null profile throws here before any field is filled, leaving the loader hidden
                // and the container not shown.
                Objects.requireNonNull(it);
                // The observed value is only null-checked; populateFields takes no argument.
                whatsAppPreferenceFragment.populateFields();
                ScrollView scrollView = (ScrollView) whatsAppPreferenceFragment.findCachedView(R.id.container);
                Intrinsics.checkNotNullExpressionValue(scrollView, "container");
                AppUtils.showView(scrollView);
                // The phone type choice is hidden every time profile data arrives.
                FlexBoxRadioGroup groupAlert = (FlexBoxRadioGroup) whatsAppPreferenceFragment.findCachedView(com.pelnelio.tatapower.R.id.rgPhoneType);
                Intrinsics.checkNotNullExpressionValue(groupAlert, "rgPhoneType");
                AppUtils.setGone(groupAlert);
                return;
            default:
                WhatsAppPreferenceFragment whatsAppPreferenceFragment2 = this.owner;
                ApiResponse apiResponse = (ApiResponse) obj;
                WhatsAppPreferenceFragment.Companion companion2 = WhatsAppPreferenceFragment.COMPANION;
                Intrinsics.checkNotNullParameter(whatsAppPreferenceFragment2, "this$0");
                whatsAppPreferenceFragment2.hideLoader();
                // Example: status 103 takes the snackbar branch, 105 the no-connection dialog, 401
                // the session-expired dialog, and 500 the failure screen.
                int i = apiResponse.statusCode;
                // Codes 102 and 103 show the response message in a snackbar with a localized retry
                // action backed by ConfirmClickListener for this response. Nothing is shown if the
                // fragment is no longer attached to an activity.
                if (i == 102 || i == 103) {
                    FragmentActivity activity = whatsAppPreferenceFragment2.getActivity();
                    if (activity != null) {
                        CustomSnackbar.Companion.show$default(activity, apiResponse.message, -2, whatsAppPreferenceFragment2.getMlString(com.pelnelio.tatapower.R.string.ML_Retry), new ConfirmClickListener(whatsAppPreferenceFragment2, apiResponse, 7), 224);
                    }
                } else {
                    // Status 105 opens the no-connection dialog, whose retry runs FragmentCallback,
                    // 401 shows session expired, and every other code opens a failure screen with
                    // the server's message.
                    if (i != 105) {
                        if (i != 401) {
                            // The failure screen reuses the success screen builder with the
                            // failure icon text, failure color, failure label and the response
                            // message, and BackPressCallback is passed in as its callback.
                            SuccessArgsBuilder successArgsBuilder = new SuccessArgsBuilder();
                            successArgsBuilder.statusIconCode = ResourceTexts.getResourceText(com.pelnelio.tatapower.R.string.scm_failure);
                            successArgsBuilder.statusColor = whatsAppPreferenceFragment2.requireContext().getColor(com.pelnelio.tatapower.R.color.scm_failure_color);
                            successArgsBuilder.showStatusColor = true;
                            successArgsBuilder.transactionStatusLabel = whatsAppPreferenceFragment2.getMlString(com.pelnelio.tatapower.R.string.ML_FAILURE);
                            successArgsBuilder.setTransactionMessage(apiResponse.message);
                            Bundle arguments = successArgsBuilder.toBundle();
                            SuccessFragment.FACTORY.show(whatsAppPreferenceFragment2.getChildFragmentManager(), arguments, new BackPressCallback(whatsAppPreferenceFragment2), null);
                            return;
                        }
                        ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                        // requireActivity throws IllegalStateException if the fragment is
                        // detached, unlike the getActivity check in the snackbar branch.
                        FragmentActivity activityRequireActivity = whatsAppPreferenceFragment2.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activityRequireActivity, "requireActivity()");
                        dialogHelper.showSessionExpired(activityRequireActivity);
                        return;
                    }
                    // The dialog gets a FragmentCallback that holds both this fragment and the
                    // response.
                    whatsAppPreferenceFragment2.showNoConnectionDialog(new FragmentCallback(whatsAppPreferenceFragment2, apiResponse));
                }
                return;
        }
    }
}
