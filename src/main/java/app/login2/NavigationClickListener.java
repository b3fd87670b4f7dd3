/*
 * Handles two clicks on the account-not-found screen. Index 0 shows the loader and asks the view
 * model to send a registration OTP for the fragment's stored user name. Any other index opens
 * LoginActivity in a fresh task and finishes the current activity.
 */
package app.login2;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.pelnelio.scm.module.login.view.LoginActivity;

public final class NavigationClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                AccountNotFoundFragment fragment = this.owner;
                AccountNotFoundFragment.Companion companion = AccountNotFoundFragment.companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The loader is shown before the request starts, so it is visible while the OTP is
                // being sent.
                fragment.showLoader();
                fragment.getViewModel().sendRegistrationOtp(fragment.userName);
                break;
            }
            default: {
                Fragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context context = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(context, "requireActivity()");
                LoginActivity.Companion intentFactory = LoginActivity.Companion;
                Intent intent = new Intent(context, LoginActivity.class);
                // NEW_TASK together with CLEAR_TASK starts the login screen as the root of a new
                // task and drops the activities stacked before it, so pressing back does not
                // return to this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
                // Finishing the activity explicitly also closes the current screen.
                fragment.requireActivity().finish();
            }
        }

    }

    public NavigationClickListener(AccountNotFoundFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    public final int index;
    public final AccountNotFoundFragment owner;
}
