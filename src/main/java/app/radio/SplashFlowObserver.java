/*
 * Handles the later splash and login steps for a SplashActivity, with kind choosing one body in
 * onChanged. Kind 0 fetches user details for a stored profile, and kind 1 and any kind outside 0
 * to 4 advance with fetchNextSplashData. Kind 2 turns an ApiResponse error into a snackbar, a
 * no-connection dialog or an alert. Kind 3 decides whether to clear cached config, go straight to
 * navigateAfterLogin or fetch the user profile, and kind 4 saves FAQ content and navigates. All
 * bodies run inside one try block whose catch passes any Throwable, including one from the
 * blocking list load in kind 3, to the caller through rethrow.
 */
package app.radio;

import androidx.lifecycle.Observer;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.module.splash.view.RetryFetchListener;
import com.pelnelio.scm.module.splash.view.SplashActivity;
import com.pelnelio.tatapower.R;

import app.account.UtilityAccount;
import app.address.ServiceAddressHelper;
import app.address.ServiceAddressListLoader;
import app.clicks3.ClickDispatcher;
import app.config2.AppConfig2;
import app.config2.PreferenceStore;
import app.login.LoginViewModel;
import app.maintenance.UserProfile;
import app.model3.ApiResponse;
import app.faq.FaqContent;
import app.util2.CustomSnackbar;
import app.util2.ScmAlertDialog;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class SplashFlowObserver implements Observer {
    public final SplashActivity activity;

    // selects which observer body this instance runs
    public final int kind;

    public SplashFlowObserver(SplashActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        try {
            switch (this.kind) {
                case 0: {
                    SplashActivity activity = this.activity;
                    // The text value is not read; only the stored profile matters, and with no
                    // profile saved the update does nothing at all.
                    String text = (String) value;
                    SplashActivity.Companion companion = SplashActivity.Companion;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    SharedUser sharedUser = SharedUser.INSTANCE;
                    UserProfile profile = SharedUser.getUserProfile();
                    if (profile != null) {
                        LoginViewModel loginViewModel = activity.loginViewModel;
                        if (loginViewModel == null) {
                            // This always throws, so fetchUserDetails runs only once the activity
                            // has assigned loginViewModel.
                            Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
                            throw null;
                        }
                        loginViewModel.fetchUserDetails(profile.userId);
                    }
                    return;
                }
                case 1: {
                    SplashActivity activity = this.activity;
                    ArrayList list = (ArrayList) value;
                    SplashActivity.Companion companion = SplashActivity.Companion;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.fetchNextSplashData();
                    return;
                }
                case 2: {
                    SplashActivity activity = this.activity;
                    ApiResponse response = (ApiResponse) value;
                    SplashActivity.Companion companion = SplashActivity.Companion;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // The progress dialog is dismissed first so that it is gone before any error
                    // UI below is shown.
                    activity.dismissProgressDialog();
                    // These message strings are only built and null-checked here, and the
                    // GlobalAccess checks throw when GlobalAccess.instance is unset. A null
                    // response throws at the errorCode read in this line.
                    Intrinsics.checkNotNullParameter("error.............." + response.errorCode, "msg");
                    GlobalAccess.Companion globalCompanion = GlobalAccess.Companion;
                    Intrinsics.checkNotNull(GlobalAccess.instance);
                    Intrinsics.checkNotNullParameter("TAG.............. login" + response.tag, "msg");
                    Intrinsics.checkNotNull(GlobalAccess.instance);
                    int errorCode = response.errorCode;
                    // errorCode picks the reaction: 102 or 103 shows a retry snackbar whose action
                    // is a ClickDispatcher for this response, 105 opens the no-connection dialog
                    // with a RetryFetchListener, and any other code shows an alert with
                    // response.message.
                    if (errorCode != 102 && errorCode != 103) {
                        if (errorCode != 105) {
                            ScmAlertDialog.Companion.show(ScmAlertDialog.Companion, response.message, activity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0,
                                    262140);
                        } else {
                            activity.showNoConnectionDialog(new RetryFetchListener(activity, response));
                        }
                    } else {
                        CustomSnackbar.Companion.show(activity, response.message, -2, activity.getLocalizedString(R.string.ML_Retry), new ClickDispatcher(activity, response, 28), 224);
                    }
                    return;
                }
                case 3: {
                    SplashActivity activity = this.activity;
                    ArrayList list = (ArrayList) value;
                    SplashActivity.Companion companion = SplashActivity.Companion;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    UtilityAccount currentUtility = ServiceAddressHelper.getSelectedAddress();
                    int hasUtilityCode7 = 1;
                    int isSameUtility;
                    // isSameUtility is 1 only when an address is selected and its utility id
                    // equals SharedUser's selected utility id; no selected address counts as
                    // different. Example: address utility 3 with selected id 3 gives 1, while
                    // address utility 2 with selected id 3 gives 0.
                    if (currentUtility != null) {
                        int utilityId = currentUtility.getUtilityId();
                        SharedUser sharedUser = SharedUser.INSTANCE;
                        if (utilityId == SharedUser.getSelectedUtilityId()) {
                            isSameUtility = 1;
                        } else {
                            isSameUtility = 0;
                        }
                    } else {
                        isSameUtility = 0;
                    }
                    if (isSameUtility == 0) {
                        // On a differing utility the logged-in flag is set and the label, screen,
                        // config and message caches are all emptied before any further step runs.
                        PreferenceStore.put("com.pelnelio.scm.login_ISLoggedIn", Boolean.TRUE);
                        AppConfig2 config = AppConfig2.INSTANCE;
                        AppConfig2.labelCache.clear();
                        AppConfig2.screenCache.clear();
                        AppConfig2.configCache.clear();
                        AppConfig2.messageCache.clear();
                    }
                    SharedUser sharedUser = SharedUser.INSTANCE;
                    // When the utility check is skipped, the list load is bypassed and control
                    // goes straight to the profile fetch below.
                    if (!SharedUser.isUtilityCheckSkipped()) {
                        // runBlocking holds the current thread until ServiceAddressListLoader
                        // finishes on the IO dispatcher, so the list is complete before it is
                        // scanned.
                        List utilities = (List) BuildersKt.runBlocking(Dispatchers.getIO(), new ServiceAddressListLoader(null));
                        // hasUtilityCode7 stays 1 only if some utility has code 7
                        found: {
                            notFound: {
                                // An empty list skips the scan and reaches the 0 assignment
                                // directly. Example: utility ids [3, 7] stop at the second entry
                                // and break out with the flag still 1; ids [3, 5] run out and
                                // break to the 0 assignment.
                                if (!(utilities instanceof Collection) || !utilities.isEmpty()) {
                                    Iterator iterator = utilities.iterator();
                                    do {
                                        if (!iterator.hasNext()) {
                                            break notFound;
                                        }
                                    } while ((((UtilityAccount) iterator.next()).getUtilityId() == 7 ? 1 : 0) == 0);
                                    break found;
                                }
                            }
                            hasUtilityCode7 = 0;
                        }
                        if (hasUtilityCode7 == 0) {
                            // Without a matching utility the profile fetch is skipped: the dialog
                            // is closed and the user is sent on with navigateAfterLogin.
                            activity.dismissProgressDialog();
                            activity.navigateAfterLogin();
                            return;
                        }
                    }
                    // Reached when the utility check is skipped or a utility with id 7 was found;
                    // an unassigned view model throws before fetchUserProfile.
                    activity.showProgress();
                    LoginViewModel loginViewModel = activity.loginViewModel;
                    if (loginViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
                        throw null;
                    }
                    loginViewModel.fetchUserProfile();
                    return;
                }
                case 4: {
                    SplashActivity activity = this.activity;
                    FaqContent content = (FaqContent) value;
                    SplashActivity.Companion companion = SplashActivity.Companion;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.dismissProgressDialog();
                    SharedUser sharedUser = SharedUser.INSTANCE;
                    // A null content throws here, after the dialog is gone but before anything is
                    // saved.
                    Intrinsics.checkNotNullExpressionValue(content, "it");
                    SharedUser.saveFaqContent(content);
                    activity.dismissProgressDialog();
                    // navigateAfterLogin runs only after the FAQ content has been saved.
                    activity.navigateAfterLogin();
                    return;
                }
                default: {
                    SplashActivity activity = this.activity;
                    ArrayList list = (ArrayList) value;
                    SplashActivity.Companion companion = SplashActivity.Companion;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.fetchNextSplashData();
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // lets checked exceptions from the blocking call pass through unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter does nothing at runtime because of erasure, so the
        // original Throwable is thrown as it is; the RuntimeException return type only lets the
        // caller write throw rethrow(...).
        throw (T) thrown;
    }
}
