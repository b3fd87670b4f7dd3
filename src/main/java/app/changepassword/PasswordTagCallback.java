/*
 * Retry handler for a no-connection dialog. It resubmits the fragment's stored new and current
 * passwords only when the failed response carried the SET_PASSWORD_TAG request tag. Retries for
 * any other tag are ignored.
 */
package app.changepassword;

import kotlin.jvm.internal.Intrinsics;
import app.maintenance.ui.NoConnectionDialogFragment;
import app.model3.ApiResponse;

public final class PasswordTagCallback implements NoConnectionDialogFragment.RetryListener {
    public final ApiResponse response;
    public final ChangePasswordFragment fragment;

    public PasswordTagCallback(ApiResponse apiResponse, ChangePasswordFragment changePasswordFragment) {
        this.response = apiResponse;
        this.fragment = changePasswordFragment;
    }

    @Override
    public final void onRetry() {
        if (Intrinsics.areEqual(this.response.requestTag, "SET_PASSWORD_TAG")) {
            ChangePasswordFragment changePasswordFragment = this.fragment;
            changePasswordFragment.submitPassword(changePasswordFragment.newPassword, changePasswordFragment.currentPassword);
        }
    }
}
