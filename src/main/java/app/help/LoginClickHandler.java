/*
 * One click listener serves several login-screen controls, and the index given at construction
 * picks the action. Index 0 starts biometric login, 1 opens the utility-type chooser, 2 opens the
 * legal module, and any other value opens the FAQ page in the in-app browser. The listener holds
 * only the activity and that index, so the same class can be attached to several views with
 * different indexes. The biometric path checks a stored preference flag and the shared session
 * token, and shows an alert dialog and stops whenever a requirement is missing.
 */
package app.help;

import kotlin.text.StringsKt;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.account.AppConfig;
import app.account.model.InputItem;
import app.address.UtilityQuery;
import app.config2.PreferenceStore;
import app.util2.AppUtils;
import app.util2.ScmAlertDialog;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.module.browser.view.SCMBrowserActivity;
import com.pelnelio.scm.module.common.view.CommonActivity;
import com.pelnelio.scm.module.login.view.LoginActivity;
import com.pelnelio.scm.module.splash.view.UtilityTypeActivity;
import com.pelnelio.tatapower.R;
import fingerprint.BiometricAuthHelper;
import logging.ErrorLogger;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class LoginClickHandler implements View.OnClickListener {
    /**
     * Activity whose inputs, helpers and views the branches read; it is also the Context used to
     * start each new screen.
     */
    public final LoginActivity activity;

    public LoginClickHandler(LoginActivity loginActivity, int i) {
        this.index = i;
        this.activity = loginActivity;
    }

    /**
     * Selects the branch in onClick: 0, 1 and 2 are distinct actions, and every other value,
     * negatives included, falls through to the FAQ branch.
     */
    public final int index;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                final LoginActivity activity = this.activity;
                LoginActivity.Companion intentFactory = LoginActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // When the "TOUCHENABBLED" preference is false, the click only shows the enable
                // prompt, and neither the session nor the inputs are checked.
                if (!PreferenceStore.getBoolean("TOUCHENABBLED")) {
                    ScmAlertDialog.Helper.show$default(ScmAlertDialog.helper, activity.getLocalizedString(R.string.ML_Enable_Touch), activity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                    return;
                }
                SharedUser sharedUser = SharedUser.INSTANCE;
                // Without a stored session both typed credentials are required before biometric login
                if (AppUtils.isEmptyValue(SharedUser.getSessionToken())) {
                    InputItem usernameInput = activity.getUsernameInput();
                    CharSequence usernameText;
                    String username;
                    // A null input, null text or null string leaves username null, which
                    // isEmptyValue treats as missing; otherwise surrounding spaces are trimmed, so
                    // "  abc " becomes "abc" and "   " becomes "" and is rejected.
                    if (usernameInput == null || (usernameText = usernameInput.getText()) == null || (username = usernameText.toString()) == null) {
                        username = null;
                    } else {
                        username = StringsKt.trim(username).toString();
                    }
                    if (AppUtils.isEmptyValue(username)) {
                        ScmAlertDialog.Helper.show$default(ScmAlertDialog.helper, activity.getLocalizedString(R.string.ML_Please_login_credentials), activity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                        return;
                    }
                    // The phone is checked only after the username passes, so a blank username
                    // shows the credentials prompt once, whatever the phone field holds.
                    InputItem phoneInput = activity.getPhoneInput();
                    CharSequence phoneText;
                    String phone;
                    if (phoneInput == null || (phoneText = phoneInput.getText()) == null || (phone = phoneText.toString()) == null) {
                        phone = null;
                    } else {
                        phone = StringsKt.trim(phone).toString();
                    }
                    if (AppUtils.isEmptyValue(phone)) {
                        ScmAlertDialog.Helper.show$default(ScmAlertDialog.helper, activity.getLocalizedString(R.string.ML_Please_login_credentials), activity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                        return;
                    }
                }
                // Reached either with a stored session token or with both fields non-blank; if the
                // helper is null the click ends with no visible effect.
                BiometricAuthHelper biometricHelper = activity.getTouchIdHelper();
                if (biometricHelper != null) {
                    biometricHelper.authenticate();
                }
                return;
            }
            case 1: {
                final Context context = this.activity;
                LoginActivity.Companion intentFactory = LoginActivity.Companion;
                Intrinsics.checkNotNullParameter(context, "this$0");
                Bundle bundle = new Bundle();
                // Marks the caller as "LoginActivity" for the utility-type screen.
                bundle.putString("TAG", "LoginActivity");
                Intent intent = new Intent(context, UtilityTypeActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
                return;
            }
            case 2: {
                Context context = this.activity;
                LoginActivity.Companion intentFactory = LoginActivity.Companion;
                Intrinsics.checkNotNullParameter(context, "this$0");
                Bundle bundle = new Bundle();
                // The legal module is opened inside the common activity with the FAQ section
                // switched off.
                bundle.putBoolean("showFaq", false);
                Intent intent = new Intent(context, CommonActivity.class);
                intent.putExtra("com.pelnelio.scm.KEY_MODULE_ID", "LEGAL");
                intent.putExtras(bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return;
            }
            default: {
                final LoginActivity activity = this.activity;
                LoginActivity.Companion intentFactory = LoginActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String title = ((SCMTextView) activity._$_findCachedViewById(R.id.tvFAQ)).getText().toString();
                SharedUser sharedUser = SharedUser.INSTANCE;
                int selectedUtilityId = SharedUser.getSelectedUtilityId();
                UtilityQuery utilityQuery = new UtilityQuery(selectedUtilityId, 1);
                // The utility query runs on a fresh single-thread executor, and future.get() below
                // makes this click handler wait for its result.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                Future future = executor.submit(utilityQuery);
                // shutdown lets the already-submitted query finish and then ends the thread, so
                // each click creates and releases its own executor.
                executor.shutdown();
                Object result = null;
                try {
                    result = future.get();
                } catch (InterruptedException e) {
                    ErrorLogger.log(e);
                } catch (ExecutionException e) {
                    ErrorLogger.log(e);
                }
                AppConfig appConfig = (AppConfig) result;
                String faqUrl;
                // A null config or a null FAQ entry both give "", so launch always receives a
                // non-null URL.
                if (appConfig == null || (faqUrl = appConfig.getFaq()) == null) {
                    faqUrl = "";
                }
                SCMBrowserActivity.SCMBrowserLauncher browserCompanion = SCMBrowserActivity.launcher;
                // The browser title is the text of the tapped FAQ label read above.
                browserCompanion.launch(activity, faqUrl, title, false, false, false, null, null, null, 1016);
                return;
            }
        }
    }
}
