/*
 * Opens the login help screen when its link is clicked. It starts LoginHelpActivity from the login
 * activity, with the module id extra set to LOGIN_HELP and the help fragment's arguments merged
 * into the same intent.
 */
package app.help;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelnelio.scm.module.login.view.LoginActivity;
import com.pelnelio.scm.module.loginhelp.view.LoginHelpActivity;

import app.clicks.LoginHelpFragment;
import app.text.LinkSpan;

public final class LoginHelpLinkListener implements LinkSpan.OnLinkClickListener {

    public final LoginActivity activity;

    public LoginHelpLinkListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onLinkClick(View view) {
        LoginActivity loginActivity = this.activity;
        LoginHelpActivity.Companion companion = LoginHelpActivity.Companion;
        LoginHelpFragment.Companion companion2 = LoginHelpFragment.Companion;
        LoginActivity starterActivity = this.activity;
        Bundle createArguments = companion2.createArguments();
        Intent intent = new Intent(starterActivity, LoginHelpActivity.class);
        intent.putExtra("com.pelnelio.scm.KEY_MODULE_ID", "LOGIN_HELP");
        // The fragment arguments are added after the module id, so one intent carries both.
        intent.putExtras(createArguments);
        loginActivity.startActivity(intent);
    }
}
