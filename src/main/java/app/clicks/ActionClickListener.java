/*
 * Routes clicks for a LoginHelpFragment by an action code fixed at construction. Code 0 makes the
 * fragment go back through BasePickerFragment.goBack; any other code submits the fragment's
 * emailAddress, accountNumber and commentMessage fields through submitRequest.
 */
package app.clicks;

import android.view.View;

import app.base2.BasePickerFragment;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final LoginHelpFragment fragment;

    public ActionClickListener(LoginHelpFragment loginHelpFragment, int i) {
        this.action = i;
        this.fragment = loginHelpFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                BasePickerFragment basePickerFragment = (BasePickerFragment) this.fragment;
                LoginHelpFragment.Companion companion = LoginHelpFragment.Companion;
                basePickerFragment.goBack();
                return;
            default:
                LoginHelpFragment loginHelpFragment = this.fragment;
                LoginHelpFragment.Companion companion2 = LoginHelpFragment.Companion;
                LoginHelpFragment loginHelpFragment2 = this.fragment;
                // The three fields are read when the click happens, not when the listener is
                // built, so the values held at click time are the ones sent.
                loginHelpFragment.submitRequest(loginHelpFragment2.emailAddress, loginHelpFragment2.accountNumber, loginHelpFragment2.commentMessage);
                return;
        }
    }
}
