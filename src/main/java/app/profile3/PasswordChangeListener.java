/*
 * Runs after the change-password dialog reports success: it closes the dialog, writes the new
 * value into the password row, then sends the user back to the login screen. Touch login is
 * switched off and the dashboard is marked to prompt for it again before the login activity
 * starts, and a feedback dialog follows.
 */
package app.profile3;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.module.login.view.LoginActivity;

import app.weldalia.DashboardFragment;
import app.changepassword.ChangePasswordFragment;
import app.config2.PreferenceStore;
import profile.FieldConfig;
import app.util2.AppUtils;
import app.util2.CommonHelper;

public final class PasswordChangeListener implements ChangePasswordFragment.OnPasswordChangedListener {

    public final MyProfileFragment fragment;
    public final FieldConfig item;

    @Override
    public final void onPasswordChanged(String newPassword, DialogFragment dialog) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newPassword, "newPassword");
        // Dismissed first, so the dialog is gone whether or not the fragment is still attached.
        dialog.dismiss();
        MyProfileFragment this$0 = fragment;
        int inputType = this.item.inputType;
        MyProfileFragment.Companion companion = MyProfileFragment.Companion;
        this$0.updateListItem(newPassword, inputType, "");
        Context activity = fragment.getActivity();
        // When the fragment is detached, only the dismissal and the row update happen.
        if (activity != null) {
            SharedUser sharedUser = SharedUser.INSTANCE;
            var loggedInUserDetail = SharedUser.getLoginData();
            // Missing login data or user ID gives an empty ID for the feedback dialog; it is read
            // before leaving the screen.
            String userId = AppUtils.trimToEmpty(loggedInUserDetail != null ? loggedInUserDetail.userId : null);
            // Clears the stored touch-login flag and sets the dashboard to ask again.
            PreferenceStore.put("TOUCHENABBLED", Boolean.FALSE);
            DashboardFragment.Companion companion2 = DashboardFragment.companion;
            DashboardFragment.showTouchPrompt = true;
            LoginActivity.Companion intentFactory = LoginActivity.Companion;
            Intent startActivityIntent = new Intent(activity, LoginActivity.class);
            // NEW_TASK with CLEAR_TASK removes the existing activity stack, so Back cannot return
            // to the profile screen.
            startActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(startActivityIntent);
            CommonHelper.helper.showFeedBackDialog(activity, 4, userId);
        }
    }

    public PasswordChangeListener(MyProfileFragment myProfileFragment, FieldConfig item) {
        this.fragment = myProfileFragment;
        this.item = item;
    }
}
