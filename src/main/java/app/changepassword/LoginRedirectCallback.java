/*
 * Handles the result of the logout request. The progress dialog is hidden for every result. Only
 * an ApiResult.Success opens the login screen and closes the current activity.
 */
package app.changepassword;

import android.app.Activity;
import android.content.Intent;

import callback.ResultCallback;
import result.ApiResult;

import com.pelnelio.scm.module.login.view.LoginActivity;

public final class LoginRedirectCallback implements ResultCallback {
    public final ChangePasswordFragment fragment;
    public final Activity activity;

    public LoginRedirectCallback(ChangePasswordFragment changePasswordFragment, Activity activity) {
        this.fragment = changePasswordFragment;
        this.activity = activity;
    }

    @Override
    public final void onResult(String str, ApiResult apiResult) {
        this.fragment.hideProgressDialog();
        if (apiResult instanceof ApiResult.Success) {
            LoginActivity.Companion companion = LoginActivity.Companion;
            Intent createIntent = LoginActivity.Companion.createIntent(this.activity);
            // Opens the login screen in a new task, clearing the back stack.
            createIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.activity.startActivity(createIntent);
            // finish runs after startActivity, so the current screen closes only once the login
            // screen has been launched.
            this.activity.finish();
        }
    }
}
