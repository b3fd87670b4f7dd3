/*
 * Routes clicks to one of two fragment actions, chosen once at construction.
 */
package app.changepassword;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Change password button handler; type 0 closes the dialog, any other type resubmits the stored passwords.
 */
public final class ProfileButtonListener implements View.OnClickListener {
    public final ChangePasswordFragment fragment;
    public final int type;

    public ProfileButtonListener(ChangePasswordFragment changePasswordFragment, int i) {
        this.type = i;
        this.fragment = changePasswordFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ChangePasswordFragment changePasswordFragment = this.fragment;
                Intrinsics.checkNotNullParameter(changePasswordFragment, "this$0");
                changePasswordFragment.dismiss();
                return;
            default:
                ChangePasswordFragment changePasswordFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(changePasswordFragment2, "this$0");
                // Resubmits the values kept on the fragment instead of rereading the inputs, so
                // this path does not go through FormValidator. The order is new password first,
                // then current, matching the other submitPassword calls.
                changePasswordFragment2.submitPassword(changePasswordFragment2.newPassword, changePasswordFragment2.currentPassword);
                return;
        }
    }
}
