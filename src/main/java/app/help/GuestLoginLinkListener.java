/*
 * Handles the guest link on the login screen and records pass code updates. Clicking the link
 * opens station finding for utility type seven; otherwise it starts the guest login activity,
 * carrying the current login type in LOGIN_TYPE. A pass code change is stored on the activity as
 * its pending tag.
 */
package app.help;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.module.login.view.LoginActivity;
import com.pelnelio.scm.module.login.view.LoginGuestActivity;

import sms.ForgotLinkSpan;
import app.text.LinkSpan;
import app.util2.ModuleNavigator;

public final class GuestLoginLinkListener implements LinkSpan.OnLinkClickListener, ForgotLinkSpan.ForgotLinkClickListener {

    public final LoginActivity activity;

    public GuestLoginLinkListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onLinkClick(View view) {
        // The bundle is built before the branch but used only on the guest activity route.
        Bundle bundle = new Bundle();
        bundle.putInt("LOGIN_TYPE", this.activity.getLoginBy());
        if (SharedUser.isUtilityTypeSeven()) {
            ModuleNavigator.INSTANCE.openModule(this.activity, "FIND_STATION", null);
            return;
        }
        Context context = this.activity;
        LoginGuestActivity.Companion companion = LoginGuestActivity.companion;
        Intent intent = new Intent(context, LoginGuestActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onPassCodeUpdated(String str) {
        // String.valueOf turns a null pass code into the text "null" rather than passing null on.
        this.activity.setPendingTag(String.valueOf(str));
    }
}
