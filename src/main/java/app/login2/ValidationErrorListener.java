/*
 * Validation callback that only shows snackbars. onValid shows the please-enter-a-valid-OTP
 * message. onInvalid shows the fill-out-mandatory-fields message, but only when more than one
 * entry failed.
 */
package app.login2;

import com.pelnelio.tatapower.R;

import androidx.fragment.app.FragmentActivity;

import app.password.FormValidator;
import app.util2.CustomSnackbar;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ValidationErrorListener implements FormValidator.ValidationCallback {

    public final AccountNotFoundFragment fragment;

    public ValidationErrorListener(AccountNotFoundFragment accountNotFoundFragment) {
        this.fragment = accountNotFoundFragment;
    }

    @Override
    public final void onValid(List<String> list) {
        AccountNotFoundFragment accountNotFoundFragment = this.fragment;
        FragmentActivity requireActivity = accountNotFoundFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // The message comes from getMlString, so it follows the app's language strings, and it
        // uses the same snackbar call as the other messages.
        CustomSnackbar.SnackbarUtils.show(requireActivity, accountNotFoundFragment.getMlString(R.string.ML_Please_Enter_Valid_OTP), 0, null, null, 252);
    }

    @Override
    public final void onInvalid(List<String> list) {
        // With one failing entry or none, no snackbar appears. For example, a list of two messages
        // shows it, while a list of one does not.
        if (list.size() > 1) {
            AccountNotFoundFragment accountNotFoundFragment = this.fragment;
            FragmentActivity requireActivity = accountNotFoundFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            CustomSnackbar.SnackbarUtils.show(requireActivity, accountNotFoundFragment.getMlString(R.string.ML_Fill_Out_Mandatory_Fields), 0, null, null, 252);
        }
    }
}
