/*
 * Handles splash-time login results for a SplashActivity, with kind choosing one body in
 * onChanged. Kinds 0 and 2 just advance with fetchNextSplashData. Kind 1 reacts to a failed
 * ApiResponse with a retry snackbar, a no-connection dialog or a full return to LoginActivity that
 * wipes user data. Kind 3 saves EV user details and asks the login view model for the next
 * request. Any other kind applies the selected utility's default language, when login data exists,
 * before advancing; the language rows are read on a one-off executor and waited for, so the
 * calling thread blocks until that query ends.
 */
package app.radio;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.data.database.entities.LanguageDataDB;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.galnotec.login.model.EVUserDetails;
import com.pelnelio.scm.module.login.view.LoginActivity;
import com.pelnelio.scm.module.splash.view.RetryFetchAltListener;
import com.pelnelio.scm.module.splash.view.SplashActivity;
import com.pelnelio.tatapower.R;

import app.address.DatabaseTask;
import app.clicks2.ClickListener;
import app.config2.AppConfig2;
import app.config2.PreferenceStore;
import logging.ErrorLogger;
import app.login.LoginViewModel;
import app.model3.ApiResponse;
import app.util2.AppUtils;
import app.util2.CustomSnackbar;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class SplashLoginObserver implements Observer {
    public final SplashActivity activity;

    // selects which observer body this instance runs
    public final int kind;

    public SplashLoginObserver(SplashActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                SplashActivity activity = this.activity;
                ArrayList list = (ArrayList) value;
                SplashActivity.Companion companion = SplashActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.fetchNextSplashData();
                return;
            }
            case 1: {
                SplashActivity activity = this.activity;
                ApiResponse response = (ApiResponse) value;
                SplashActivity.Companion companion = SplashActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.dismissProgressDialog();
                // These message strings are only built and null-checked, and the GlobalAccess
                // checks throw when GlobalAccess.instance is unset. A null response throws at the
                // errorCode read in this line.
                Intrinsics.checkNotNullParameter("error.............. login" + response.errorCode, "msg");
                GlobalAccess.Companion globalCompanion = GlobalAccess.Companion;
                Intrinsics.checkNotNull(GlobalAccess.instance);
                Intrinsics.checkNotNullParameter("TAG.............. login" + response.tag, "msg");
                Intrinsics.checkNotNull(GlobalAccess.instance);
                int errorCode = response.errorCode;
                // Codes 102 and 103 show a retry snackbar with a ClickListener for this response,
                // 105 opens the no-connection dialog with RetryFetchAltListener, and any other
                // code signs the user out and restarts at the login screen.
                if (errorCode != 102 && errorCode != 103) {
                    if (errorCode != 105) {
                        // The touch flag is turned off and user data is cleared before
                        // LoginActivity is started.
                        PreferenceStore.put("TOUCHENABBLED", Boolean.FALSE);
                        SharedUser sharedUser = SharedUser.INSTANCE;
                        SharedUser.clearUserData();
                        // The splash screen's launch extras are copied over when present, so
                        // LoginActivity gets the same bundle; with none, it starts without extras.
                        Bundle extras = activity.launchExtras;
                        Intent intent = new Intent(activity, LoginActivity.class);
                        if (extras != null) {
                            intent.putExtras(extras);
                        }
                        // NEW_TASK with CLEAR_TASK drops the existing task, splash screen
                        // included, so going back does not return to it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(intent);
                    } else {
                        activity.showNoConnectionDialog(new RetryFetchAltListener(activity, response));
                    }
                } else {
                    CustomSnackbar.Companion.show(activity, response.message, -2, activity.getLocalizedString(R.string.ML_Retry), new ClickListener(activity, response, 28), 224);
                }
                return;
            }
            case 2: {
                SplashActivity activity = this.activity;
                ArrayList list = (ArrayList) value;
                SplashActivity.Companion companion = SplashActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.fetchNextSplashData();
                return;
            }
            case 3: {
                SplashActivity activity = this.activity;
                EVUserDetails details = (EVUserDetails) value;
                SplashActivity.Companion companion = SplashActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.dismissProgressDialog();
                SharedUser sharedUser = SharedUser.INSTANCE;
                // A null update throws here, before the details are saved or any request is made.
                Intrinsics.checkNotNullExpressionValue(details, "it");
                // The EV details are saved before app info is requested (clearFaqInfo sends that
                // request; its answer completes the login), since later steps read them back.
                SharedUser.saveEvUserDetails(details);
                activity.showProgress();
                LoginViewModel loginViewModel = activity.loginViewModel;
                if (loginViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
                    throw null;
                }
                loginViewModel.clearFaqInfo();
                return;
            }
            default: {
                SplashActivity activity = this.activity;
                // The Boolean value is not read; the body runs the same way for true, false or
                // null.
                Boolean flag = (Boolean) value;
                SplashActivity.Companion companion = SplashActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                SharedUser sharedUser = SharedUser.INSTANCE;
                // Without login data the language step is skipped and only fetchNextSplashData
                // runs.
                if (SharedUser.getLoginData() != null) {
                    DatabaseTask task = DatabaseTask.LOAD_LANGUAGES;
                    // result starts as an empty list, so if the query is interrupted or fails, the
                    // error is logged and the loop below runs zero times.
                    Object result = new ArrayList<>();
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    Future future = executor.submit(task);
                    // shutdown lets the single worker thread end once this task is done, and
                    // future.get then blocks until the language rows arrive.
                    executor.shutdown();
                    try {
                        result = future.get();
                    } catch (InterruptedException e) {
                        ErrorLogger.log(e);
                    } catch (ExecutionException e) {
                        ErrorLogger.log(e);
                    }
                    ArrayList list = (ArrayList) result;
                    int size = list.size();
                    // applies the default language of the selected utility
                    for (int i = 0; i < size; i++) {
                        // Only rows flagged "1" whose utilityId equals the selected utility are
                        // applied; the first such row wins and break ends the scan, while default
                        // rows of other utilities are passed over. Example: rows (utility 2,
                        // default) then (utility 5, default) with selected utility 5 apply the
                        // second row.
                        if (Intrinsics.areEqual(((LanguageDataDB) list.get(i)).getIsDefault(), "1")) {
                            int utilityId = ((LanguageDataDB) list.get(i)).getUtilityId();
                            SharedUser currentUser = SharedUser.INSTANCE;
                            if (utilityId == SharedUser.getSelectedUtilityId()) {
                                boolean isEnglish = Intrinsics.areEqual(((LanguageDataDB) list.get(i)).getLanguageCode(), "EN");
                                String common = "Common";
                                // A tracking request is sent only when tracking is on and the code
                                // is EN or HI; its screen name is Login when no one is logged in,
                                // otherwise Common.
                                if (isEnglish && SharedUser.isTrackingEnabled()) {
                                    activity.sendSupportRequest(!SharedUser.isLoggedIn() ? "Login" : common, "Language.English");
                                } else if (Intrinsics.areEqual(((LanguageDataDB) list.get(i)).getLanguageCode(), "HI") && SharedUser.isTrackingEnabled()) {
                                    activity.sendSupportRequest(!SharedUser.isLoggedIn() ? "Login" : common, "Language.Hindi");
                                }
                                String languageCode = ((LanguageDataDB) list.get(i)).getLanguageCode();
                                Intrinsics.checkNotNullParameter(languageCode, "languageCode");
                                String savedCode = (String) PreferenceStore.get("com.pelnelio.scm.language_code", "EN");
                                // The code is stored only if it is not the text "null" and differs
                                // from the saved one, which defaults to EN. Example: saved EN and
                                // row HI stores HI and empties the label, message and screen
                                // caches, leaving configCache as it is; row EN with nothing saved
                                // changes nothing.
                                if (!Intrinsics.areEqual(languageCode, "null") && !Intrinsics.areEqual(savedCode, languageCode)) {
                                    PreferenceStore.put("com.pelnelio.scm.language_code", languageCode);
                                    AppConfig2 config = AppConfig2.INSTANCE;
                                    AppConfig2.labelCache.clear();
                                    AppConfig2.messageCache.clear();
                                    AppConfig2.screenCache.clear();
                                }
                                break;
                            }
                        }
                    }
                }
                // Reached on every path through this body, including when login data is missing or
                // no row matched.
                activity.fetchNextSplashData();
                return;
            }
        }
    }
}
