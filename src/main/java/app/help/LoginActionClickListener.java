/*
 * Handles login screen clicks according to the action code set at construction. Code 0 clears the
 * saved login credentials and resets the form, and code 1 reopens utility selection with the
 * stored utility config. Code 2 opens contact support, and any other code opens the terms and
 * conditions page. The terms branch fetches the utility configuration synchronously through a
 * single-thread executor and blocks until it returns.
 */
package app.help;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.account.AppConfig;
import app.account.model.InputItem;
import app.address.UtilityQuery;
import app.config2.PreferenceStore;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.galnotec.contact_support.view.EMContactSupportActivity;
import com.pelnelio.scm.module.browser.view.SCMBrowserActivity;
import com.pelnelio.scm.module.common.view.CommonActivity;
import com.pelnelio.scm.module.login.view.LoginActivity;
import com.pelnelio.scm.module.splash.view.MUSelectionActivity;
import com.pelnelio.tatapower.R;

import logging.ErrorLogger;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginActionClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    /**
     * Selects the branch in onClick; any code other than 0, 1 and 2 falls through to the terms
     * page.
     */
    public final int action;

    public LoginActionClickListener(LoginActivity loginActivity, int i) {
        this.action = i;
        this.activity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                // The saved credentials and login mode are reset in preferences before the
                // username field is cleared and the form is redrawn.
                PreferenceStore.putValue("TOUCHENABBLED", Boolean.FALSE);
                PreferenceStore.putString("loginid", "");
                PreferenceStore.putString("password", "");
                PreferenceStore.putValue("loginby", 1);
                InputItem loginIdInput = activity.getUsernameInput();
                if (loginIdInput != null) {
                    // getUsernameInput may return null, and in that case only the field clearing
                    // is skipped while the redraw still happens.
                    loginIdInput.setText("");
                }
                activity.refreshLoginViews();
                activity.updateFieldVisibility();
                break;
            }
            case 1: {
                // Falls back to an empty JSON object when no utility config has been stored.
                String s = (String) PreferenceStore.getValue("UTILITY_CONFIG", "{}");
                JSONObject object;
                try {
                    // A malformed stored string makes the JSONException leave onClick, even though
                    // that exception is checked.
                    object = new JSONObject(s);
                } catch (JSONException e) {
                    // rethrows the parse error unchecked
                    throw sneakyThrow(e);
                }
                object.optBoolean("IsMultiutility");
                object.optBoolean("IsTpNodl");
                object.optBoolean("IsTpNowl");
                object.optBoolean("IsTpNosl");
                Intent intent = new Intent(activity, MUSelectionActivity.class);
                Bundle bundle = new Bundle();
                // The config is passed on as a JSON string under the UCONFIG key for the selection
                // screen.
                bundle.putString("com.pelnelio.scm.UCONFIG", object.toString());
                intent.putExtras(bundle);
                activity.startActivity(intent);
                // finishAffinity closes this activity and the ones below it in the same task, so
                // Back does not return to login.
                activity.finishAffinity();
                break;
            }
            case 2: {
                Context context = activity;
                Intent intent;
                // isGalnoTec chooses the contact screen and module id; every other utility gets
                // CommonActivity with CONTACT_SUPPORT.
                if (SharedUser.isGalnoTec()) {
                    intent = new Intent(context, EMContactSupportActivity.class);
                    intent.putExtra("com.pelnelio.scm.KEY_MODULE_ID", "EV_CONTACT_SUPPORT");
                } else {
                    intent = new Intent(context, CommonActivity.class);
                    intent.putExtra("com.pelnelio.scm.KEY_MODULE_ID", "CONTACT_SUPPORT");
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            }
            default: {
                // The visible terms link text becomes the browser title, so the tvTOS view must
                // exist or this line throws.
                String title = ((SCMTextView) activity._$_findCachedViewById(R.id.tvTOS)).getText().toString();
                int utilityId = SharedUser.getUtilityId();
                UtilityQuery query = new UtilityQuery(utilityId, 1);
                ExecutorService service = Executors.newSingleThreadExecutor();
                Future future = service.submit(query);
                service.shutdown();
                Object result;
                try {
                    // Blocks the click handler until the config query finishes; failures are
                    // logged and leave the config absent.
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
                // A missing config or a missing terms address gives an empty URL rather than null.
                if (config == null || (url = config.getTermsAndCondition()) == null) {
                    url = "";
                }
                SCMBrowserActivity.SCMBrowserLauncher.launch(activity, url, title, false, false, false, null, null, null, 1016);
                break;
            }
        }
    }

    /**
     * Casting to the inferred type T lets a checked exception be thrown with no throws clause. The
     * RuntimeException return type only lets callers write throw sneakyThrow(e); the method never
     * returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
