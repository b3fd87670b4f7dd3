/*
 * Reacts to login results, and the index given at construction picks which step a value belongs
 * to. Index 0 only closes the progress dialog, and 1 stores login values and opens the
 * multi-factor OTP screen. Index 2 runs after the address list arrives: it clears shared caches
 * when the utility changed, then either finishes login or fetches the user profile. Any other
 * index saves the app-info content and navigates on. State is shared through PreferenceStore keys,
 * SharedUser and the AppConfig2 caches, and any throwable from a branch leaves onChanged
 * unchanged.
 */
package app.help;

import kotlin.text.StringsKt;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import app.account.UtilityAccount;
import app.address.ServiceAddressHelper;
import app.config2.AppConfig2;
import app.config2.PreferenceStore;
import app.faq.FaqContent;
import app.login.LoginViewModel;
import app.login.observers.OtpFragment;
import app.maintenance.LoginOtpData;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.module.common.view.CommonActivity;
import com.pelnelio.scm.module.login.view.LoginActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class LoginResultObserver implements Observer {
    /**
     * Activity that supplies the OTP values, progress handling, navigation and view model.
     */
    public final LoginActivity activity;

    public LoginResultObserver(LoginActivity loginActivity, int i) {
        this.index = i;
        this.activity = loginActivity;
    }

    /**
     * Branch selector; 0, 1 and 2 are distinct, and every other value takes the app-info branch.
     */
    public final int index;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Checked exceptions from the blocking coroutine call are rethrown unchanged
        try {
            int i = this.index;
            if (i == 0) {
                LoginActivity loginActivity = this.activity;
                // The Boolean value is not read; any emission just closes the progress dialog.
                Boolean result = (Boolean) obj;
                LoginActivity.Companion intentFactory = LoginActivity.Companion;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                loginActivity.dismissProgressDialog();
            } else if (i == 1) {
                LoginActivity loginActivity = this.activity;
                LoginOtpData otpSession = (LoginOtpData) obj;
                LoginActivity.Companion intentFactory = LoginActivity.Companion;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                String sessionCode = otpSession.guid;
                String email = otpSession.emailId;
                loginActivity.dismissProgressDialog();
                // A pending login turns "TOUCHENABBLED" on, which is the flag LoginClickHandler
                // checks before it allows biometric login.
                if (loginActivity.getHasPendingLogin()) {
                    PreferenceStore.putBoolean("TOUCHENABBLED", Boolean.TRUE);
                }
                SharedUser sharedUser = SharedUser.INSTANCE;
                String loginUserName = loginActivity.getOtpHashKey();
                Intrinsics.checkNotNullParameter(loginUserName, "loginUserName");
                // The login id is stored trimmed from the OTP hash key, and the stored password is
                // overwritten with an empty string.
                PreferenceStore.putString("loginid", StringsKt.trim(loginUserName).toString());
                PreferenceStore.putString("password", StringsKt.trim("").toString());
                OtpFragment.Companion otpCompanion = OtpFragment.instance;
                String accountNumber = loginActivity.getOtpHashKey();
                String phoneNumber = loginActivity.getOtpPhoneNumber();
                String pushToken = loginActivity.getLoginId();
                String referalCode = loginActivity.getOtpAppSignature();
                String otp = loginActivity.getPendingTag();
                // These not-null checks throw before any Bundle or Intent is built, but the
                // preference writes above have already happened by then.
                Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
                Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
                Intrinsics.checkNotNullParameter(pushToken, "pushToken");
                Intrinsics.checkNotNullParameter(sessionCode, "sessionCode");
                Intrinsics.checkNotNullParameter(email, "email");
                Intrinsics.checkNotNullParameter(referalCode, "referalCode");
                Intrinsics.checkNotNullParameter(otp, "otp");
                Bundle bundle = new Bundle();
                bundle.putString("USER_NAME", accountNumber);
                bundle.putString("phone_number", phoneNumber);
                bundle.putString("email", email);
                bundle.putString("PUSH_TOKEN", pushToken);
                // These keys are what the OTP module receives; the session code and email come
                // from the emitted OTP data, and the rest come from the activity.
                bundle.putInt("otpauthfor", 1);
                bundle.putString("session_code", sessionCode);
                bundle.putString("referal_code", referalCode);
                bundle.putString("otp", otp);
                Intent intent = new Intent(loginActivity, CommonActivity.class);
                // The module id selects the multi-factor OTP screen inside CommonActivity.
                intent.putExtra("com.pelnelio.scm.KEY_MODULE_ID", "MULTI_FACTOR_AUTH_OTP");
                intent.putExtras(bundle);
                loginActivity.startActivity(intent);
            } else if (i != 2) {
                LoginActivity loginActivity = this.activity;
                FaqContent faqContent = (FaqContent) obj;
                LoginActivity.Companion intentFactory = LoginActivity.Companion;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                loginActivity.dismissProgressDialog();
                SharedUser sharedUser = SharedUser.INSTANCE;
                Intrinsics.checkNotNullExpressionValue(faqContent, "it");
                // The content is saved to SharedUser before navigation, so the next screen can
                // read it.
                SharedUser.saveAppInfoData(faqContent);
                loginActivity.dismissProgressDialog();
                loginActivity.navigateAfterLogin();
            } else {
                LoginActivity loginActivity = this.activity;
                ArrayList list = (ArrayList) obj;
                LoginActivity.Companion intentFactory = LoginActivity.Companion;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                UtilityAccount selectedAddress = ServiceAddressHelper.getSelectedAddress();
                boolean sameUtility;
                // No selected address counts as a different utility; for example, an address with
                // utility 3 against a selected utility 3 keeps the caches, and 3 against 5 clears
                // them.
                if (selectedAddress != null) {
                    int utilityId = selectedAddress.getUtilityId();
                    SharedUser sharedUser = SharedUser.INSTANCE;
                    sameUtility = utilityId == SharedUser.getSelectedUtilityId();
                } else {
                    sameUtility = false;
                }
                if (!sameUtility) {
                    // On a utility change, the logged-in flag is set and all four AppConfig2
                    // caches are emptied, so nothing cached for the old utility is reused.
                    PreferenceStore.putBoolean("com.pelnelio.scm.login_ISLoggedIn", Boolean.TRUE);
                    AppConfig2 appConfig2 = AppConfig2.INSTANCE;
                    AppConfig2.sessionCache.clear();
                    AppConfig2.accountCache.clear();
                    AppConfig2.moduleCache.clear();
                    AppConfig2.settingsCache.clear();
                }
                SharedUser sharedUser = SharedUser.INSTANCE;
                if (!SharedUser.isUtilityTypeSeven()) {
                    // runBlocking loads the address list on the IO dispatcher and holds this
                    // thread until the loader returns.
                    List addresses = (List) BuildersKt.runBlocking(Dispatchers.getIO(), new app.address.ServiceAddressListLoader(null));
                    boolean hasUtilityTypeSeven = false;
                    // An empty list skips the scan and leaves hasUtilityTypeSeven false; the scan
                    // stops at the first account whose utility id is 7.
                    if (!(addresses instanceof Collection) || !addresses.isEmpty()) {
                        Iterator iterator = addresses.iterator();
                        while (iterator.hasNext()) {
                            if (((UtilityAccount) iterator.next()).getUtilityId() == 7) {
                                hasUtilityTypeSeven = true;
                                break;
                            }
                        }
                    }
                    // With no such account, login finishes at once; if one is found, or the user
                    // already has utility type seven, the user profile is fetched next.
                    if (!hasUtilityTypeSeven) {
                        loginActivity.dismissProgressDialog();
                        loginActivity.navigateAfterLogin();
                        return;
                    }
                }
                loginActivity.hideProgress();
                LoginViewModel loginViewModel = loginActivity.loginViewModel;
                if (loginViewModel != null) {
                    loginViewModel.fetchUserProfile();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
                    throw null;
                }
            }
        } catch (Throwable th) {
            // Any throwable, checked ones included, leaves unchanged and unwrapped; writing it as
            // throw also ends the branch for the compiler.
            throw rethrow(th);
        }
    }

    /**
     * The unchecked generic cast lets a checked Throwable be thrown without declaring it; the
     * method never returns, and the RuntimeException return type only makes `throw rethrow(th)`
     * compile.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
