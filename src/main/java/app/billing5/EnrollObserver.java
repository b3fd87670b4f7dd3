/*
 * Reacts to LiveData emissions for LevelPayFragment, and the fixed mode picks one of two handlers.
 * Mode 0 takes a Boolean and re-enables either the unenroll or the enroll button. Any other mode
 * takes an ApiResponse and routes it by code. Codes 102 and 103 show a retry snackbar, 105 shows a
 * no-connection dialog and 401 a session-expired dialog. Every other code shows the response
 * message and disables whichever enroll button is visible. Both handlers dismiss the fragment's
 * shared dialog first, whatever the outcome.
 */
package app.billing5;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.tatapower.R;

import app.evcharging.SwitchingClickListener;
import app.model3.ApiResponse;
import app.util2.CustomSnackbar;
import app.util2.ScmAlertDialog;

import kotlin.jvm.internal.Intrinsics;

public final class EnrollObserver implements Observer {
    public final int mode;
    public final LevelPayFragment owner;

    @Override
    public final void onChanged(Object obj) {
        switch (mode) {
            case 0: {
                LevelPayFragment fragment = owner;
                Boolean it = (Boolean) obj;
                LevelPayFragment.Companion companion = LevelPayFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismissSharedDialog();
                // A null Boolean fails this check and throws before the unboxing in the if below.
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // True enables only btnUnEnroll and false only btnEnroll; the other button keeps
                // whatever enabled state it had.
                if (it) {
                    ((SCMButton) fragment.findCachedView(R.id.btnUnEnroll)).setEnabled(true);
                } else {
                    ((SCMButton) fragment.findCachedView(R.id.btnEnroll)).setEnabled(true);
                }
                return;
            }
            default: {
                LevelPayFragment fragment = owner;
                ApiResponse response = (ApiResponse) obj;
                LevelPayFragment.Companion companion = LevelPayFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismissSharedDialog();
                // The response must be non-null; reading its code from a null emission throws.
                int code = response.code;
                // The checks nest in order: 102 or 103, then 105, then 401, and any other code
                // reaches the generic error branch.
                if (code != 102 && code != 103) {
                    if (code != 105) {
                        if (code != 401) {
                            // Show the error and disable whichever enroll button is visible
                            ScmAlertDialog.DialogHelper helper = ScmAlertDialog.helper;
                            String message = response.message;
                            FragmentActivity activity = fragment.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                            ScmAlertDialog.DialogHelper.show$default(helper, message, activity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                            View btnEnroll = (SCMButton) fragment.findCachedView(R.id.btnEnroll);
                            Intrinsics.checkNotNullExpressionValue(btnEnroll, "btnEnroll");
                            // Only one button is disabled: if btnEnroll is visible, btnUnEnroll is
                            // not checked, and if neither is visible, nothing is disabled.
                            if (btnEnroll.getVisibility() == View.VISIBLE) {
                                ((SCMButton) fragment.findCachedView(R.id.btnEnroll)).setEnabled(false);
                            } else {
                                View btnUnEnroll = (SCMButton) fragment.findCachedView(R.id.btnUnEnroll);
                                Intrinsics.checkNotNullExpressionValue(btnUnEnroll, "btnUnEnroll");
                                if (btnUnEnroll.getVisibility() == View.VISIBLE) {
                                    ((SCMButton) fragment.findCachedView(R.id.btnUnEnroll)).setEnabled(false);
                                }
                            }
                        } else {
                            ScmAlertDialog.DialogHelper helper = ScmAlertDialog.helper;
                            FragmentActivity activity = fragment.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                            helper.showSessionExpired(activity);
                        }
                    } else {
                        // The callback carries both the fragment and this response, so the
                        // no-connection dialog can act on the same failed result.
                        fragment.showNoConnectionDialog(new LevelPayCallback(fragment, response));
                    }
                } else {
                    // Codes 102 and 103 offer a retry action
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        CustomSnackbar.SnackbarUtils.show(activity, response.message, -2, fragment.getMlString(R.string.ML_Retry), new SwitchingClickListener(fragment, response, 27), 224);
                    }
                }
                return;
            }
        }
    }

    /**
     * Each instance binds one fragment to one mode; mode 0 expects Boolean values and every other
     * mode expects ApiResponse values.
     */
    public EnrollObserver(LevelPayFragment fragment, int mode) {
        this.mode = mode;
        this.owner = fragment;
    }
}
