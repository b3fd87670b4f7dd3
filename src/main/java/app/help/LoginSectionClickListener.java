/*
 * Handles more login screen clicks according to an action code. Code 0 shows an information alert
 * whose text depends on whether the utility uses referral codes, and code 1 opens the language
 * chooser. Code 2 opens the privacy policy in the in-app browser, and any other code validates the
 * login form. Validation gathers the rule sets of the shown inputs into a list and hands it to a
 * FormValidator whose callback is a LoginSuccessListener. The privacy branch blocks on a
 * single-thread executor to fetch the utility configuration, just as the terms branch in
 * LoginActionClickListener does.
 */
package app.help;

import android.content.Context;
import android.view.View;

import app.account.AppConfig;
import app.account.model.InputItem;
import app.address.UtilityQuery;
import app.base2.BaseActivity;
import app.password.FormValidator;
import app.password.TextInputRules;
import app.util2.LanguageChooserKt;
import app.util2.ScmAlertDialog;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.SCMSwitchButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.module.browser.view.SCMBrowserActivity;
import com.pelnelio.scm.module.login.view.LoginActivity;
import com.pelnelio.tatapower.R;

import kotlin.jvm.internal.Intrinsics;

import logging.ErrorLogger;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class LoginSectionClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    /**
     * Set at construction; every code other than 0, 1 and 2, negative ones included, reaches the
     * validation branch.
     */
    public final int action;

    public LoginSectionClickListener(LoginActivity loginActivity, int i) {
        this.action = i;
        this.activity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                BaseActivity baseActivity = activity;
                // Referral utilities get the referral code explanation; all others get the general
                // message.
                if (SharedUser.isReferralUtility()) {
                    ScmAlertDialog.DialogLauncher.show(ScmAlertDialog.launcher, baseActivity.getLocalizedString(R.string.ML_REFERRAL_CODE_INFO), baseActivity, null, null, null, null, null,
                            null, null, 0, 0, 0, 0, 0, 262140);
                } else {
                    ScmAlertDialog.DialogLauncher.show(ScmAlertDialog.launcher, baseActivity.getLocalizedString(R.string.ML_FilledByTata), baseActivity, null, null, null, null, null, null,
                            null, 0, 0, 0, 0, 0, 262140);
                }
                break;
            }
            case 1: {
                // The chosen language is delivered to a LanguageSelectedCallback built around this
                // same activity.
                LanguageChooserKt.showLanguageDialog(activity, new LanguageSelectedCallback(activity));
                break;
            }
            case 2: {
                // The privacy link's own text becomes the browser title, so the tvPrivacyPolicy
                // view must exist.
                String title = ((SCMTextView) activity._$_findCachedViewById(R.id.tvPrivacyPolicy)).getText().toString();
                int utilityId = SharedUser.getUtilityId();
                UtilityQuery query = new UtilityQuery(utilityId, 1);
                ExecutorService service = Executors.newSingleThreadExecutor();
                Future future = service.submit(query);
                service.shutdown();
                Object result;
                try {
                    // Blocks until the utility config query finishes; an interrupted wait or a
                    // failed query is logged and treated as having no config.
                    result = future.get();
                } catch (InterruptedException e) {
                    ErrorLogger.log(e);
                    result = null;
                } catch (ExecutionException e) {
                    ErrorLogger.log(e);
                    result = null;
                }
                AppConfig config = (AppConfig) result;
                String url;
                // A missing config or a missing privacy address gives an empty URL.
                if (config == null || (url = config.getPrivacyPolicy()) == null) {
                    url = "";
                }
                SCMBrowserActivity.SCMBrowserLauncher.launch(activity, url, title, false, false, false, null, null, null, 1016);
                break;
            }
            default: {
                // Rules are added in the order user id, phone and then referral code, and the
                // validator receives them in that order.
                ArrayList<TextInputRules> list = new ArrayList<>();
                // Utility types four, seven (e-mobility) and eight hide the user id, so they validate
                // only the phone field; otherwise the user id is checked first, then the phone.
                if (!SharedUser.isUtilityTypeFour() && !SharedUser.isGalnoTec() && !SharedUser.isUtilityTypeEight()) {
                    InputItem loginIdInput = activity.getUsernameInput();
                    // checkNotNull throws if the input has not been created, so this branch must
                    // only run after the form is built.
                    Intrinsics.checkNotNull(loginIdInput);
                    list.add(loginIdInput.validationManager);
                    InputItem passwordInput = activity.getPhoneInput();
                    Intrinsics.checkNotNull(passwordInput);
                    list.add(passwordInput.validationManager);
                } else {
                    InputItem passwordInput = activity.getPhoneInput();
                    Intrinsics.checkNotNull(passwordInput);
                    list.add(passwordInput.validationManager);
                }
                // The referral code rules join the list only while its switch is on.
                if (((SCMSwitchButton) activity._$_findCachedViewById(R.id.switchReferalCode)).isChecked()) {
                    InputItem referralCodeInput = activity.getReferralCodeInput();
                    Intrinsics.checkNotNull(referralCodeInput);
                    list.add(referralCodeInput.validationManager);
                }
                Context applicationContext = activity.getApplicationContext();
                FormValidator validator = new FormValidator(applicationContext);
                // The callback is set before replaceValidations so that the outcome has a
                // receiver.
                validator.callback = new LoginSuccessListener(activity);
                // Result arrives through LoginSuccessListener rather than a return value.
                validator.replaceValidations(list);
                break;
            }
        }
    }
}
