/*
 * Handles a completed password change. It dismisses the change-password dialog, stores
 * TOUCHENABBLED as false, and raises the touch-prompt flag of one home screen. It then restarts at
 * LoginActivity.
 */
package app.login.observers;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.changepassword.ChangePasswordFragment;
import app.weldalia.DashboardFragment;
import app.wallet4.EvHomeFragment;
import app.config2.PreferenceStore;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.module.login.view.LoginActivity;

public final class NewPasswordListener implements ChangePasswordFragment.OnPasswordChangedListener {
    public final FragmentActivity activity;

    @Override
    public final void onPasswordChanged(String newPassword, androidx.fragment.app.DialogFragment fragment) {
        fragment.dismiss();
        PreferenceStore.put("TOUCHENABBLED", Boolean.FALSE);
        // Only one of the two static prompt flags is set: the EV home flag for utility type seven,
        // the dashboard flag for everyone else.
        if (SharedUser.isUtilityTypeSeven()) {
            EvHomeFragment.touchIdPromptPending = true;
        } else {
            DashboardFragment.showTouchPrompt = true;
        }
        // The held activity serves as the Context both for building the Intent and for starting
        // it.
        Context context = this.activity;
        Intent intent = new Intent(context, LoginActivity.class);
        // New task with a cleared back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public NewPasswordListener(FragmentActivity activity) {
        this.activity = activity;
    }
}
