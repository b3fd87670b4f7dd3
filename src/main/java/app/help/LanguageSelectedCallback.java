package app.help;

import com.pelnelio.scm.module.login.view.LoginActivity;

import app.ui.options.BackPressedCallback;

/**
 * Back from the login screen's language list (a chosen language restarts the screens itself, in
 * showLanguageDialog): the login screen runs its resume steps again, as RegistrationLinkListener
 * does on back.
 */
public final class LanguageSelectedCallback implements BackPressedCallback {
    public final LoginActivity activity;

    public LanguageSelectedCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackPressed() {
        // onResume is called directly, outside the lifecycle, so the screen reruns its resume
        // steps without pausing first.
        this.activity.onResume();
    }
}
