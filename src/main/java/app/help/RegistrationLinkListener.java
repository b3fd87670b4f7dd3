/*
 * Opens registration from the login screen's link and handles back presses. Utility type seven
 * starts the EM registration activity with the EV_REGISTER_THROUGH_HYPERLINK source key; every
 * other utility starts the standard registration activity. A back press calls the activity's
 * onResume directly.
 */
package app.help;

import android.view.View;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.galnotec.registration.view.EMRegistrationActivity;
import com.pelnelio.scm.module.login.view.LoginActivity;
import com.pelnelio.scm.module.registration.view.RegistrationActivity;

import app.ui.options.BackPressedCallback;
import app.text.LinkSpan;

public final class RegistrationLinkListener implements LinkSpan.OnLinkClickListener, BackPressedCallback {

    public final LoginActivity activity;

    public RegistrationLinkListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onLinkClick(View view) {
        if (SharedUser.isUtilityTypeSeven()) {
            LoginActivity loginActivity = this.activity;
            // The source key and a null third argument go to createIntent unchanged.
            loginActivity.startActivity(EMRegistrationActivity.Companion.createIntent(loginActivity, "EV_REGISTER_THROUGH_HYPERLINK", null));
            return;
        }
        LoginActivity loginActivity = this.activity;
        RegistrationActivity.Companion companion = RegistrationActivity.Companion;
        loginActivity.startActivity(RegistrationActivity.Companion.createIntent(loginActivity));
    }

    @Override
    public void onBackPressed() {
        // Calling the lifecycle method directly reruns whatever the activity does in onResume,
        // with no real lifecycle change behind it.
        this.activity.onResume();
    }
}
