/*
 * Runs the second step of multi-factor login: a 4- or 6-digit code entry, a countdown before a
 * code may be resent, and an SMS listener that fills the code when none was passed in. Arguments
 * read in onCreate pick the path, and submitOtp follows it. authFor 1 validates a mobile login
 * through LoginViewModel, the forgot-password flag verifies a reset token, and anything else
 * verifies a two-factor token. Results come back through the LiveData observers registered in
 * onReset. navigateAfterLogin sends the user to onboarding or a dashboard and finishes the host
 * activity. View lookups go through a per-id cache that is emptied when the view is destroyed.
 */
package app.login.observers;

import kotlin.text.StringsKt;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.Task;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.application.widget.passcodeview.PassCodeView;
import com.pelnelio.scm.galnotec.dashboard.view.EmDashboardActivity;
import com.pelnelio.scm.module.dashboard.view.DashboardActivity;
import com.pelnelio.tatapower.R;

import app.address.ServiceAddressHelper;
import app.response.UserRepository;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.account2.ClickDispatcher;
import app.account.AppConfig;
import app.account.UtilityAccount;
import app.weldalia.DashboardFragment;
import app.wallet4.EvHomeFragment;
import listeners.ViewClickHandler;
import app.login.LoginViewModel;
import app.login.help.LoginHelpViewModel;
import login.viewmodel.TwoFactorAuthViewModel;
import models.TaggedValue;
import app.api2.ApiRequest;
import app.config2.PreferenceStore;
import app.profile.ProfileUtils;
import app.auth.api.TwoFactorAuthApiProvider;
import app.metrics.codec.UiHelpers;
import sms.ForgotLinkSpan;
import app.maintenance.UserProfile;
import app.util2.AppUtils;
import app.util2.CommonHelper;
import app.util2.CustomSnackbar;
import app.util2.ModuleNavigator;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class OtpFragment extends BasePickerFragment implements PassCodeView.PassCodeEnteredListener, PassCodeView.PassCodeChangeListener {

    /**
     * Parcelable from the AUTH_CODE_DATA argument. Its code sets the resend wait and is sent as
     * AuthenticationType, with 2 used when this is null.
     */
    public TaggedValue authCodeData;
    /**
     * Set from OTP_FORGOT_PASSWORD. When true, it selects the 4-digit reset-token request, hides
     * the header texts, skips the auth-message snackbar and changes the toolbar title.
     */
    public boolean isForgotPassword;
    /**
     * Receiver registered by onViewCreated only when no code was passed in. It is kept here so
     * onDestroy can unregister it.
     */
    public ForgotLinkSpan smsReceiver;
    /**
     * The running resend countdown, or null after it finishes or is cancelled. startResendTimer
     * cancels any earlier one before replacing it, so at most one runs.
     */
    public CountDownTimer resendTimer;
    public int resendCount;
    public int attemptCount;
    public TwoFactorAuthViewModel mfaViewModel;
    public LoginHelpViewModel loginHelpViewModel;
    /**
     * Chooses the submit path. 1 sends the code to validateUserLogin, and any other value uses the
     * reset or two-factor requests. It comes from the otpauthfor argument, defaulting to 2.
     */
    public int authFor = 2;
    /**
     * These argument strings default to empty rather than null, so the later trim, hasValue and
     * isEmptyValue calls never see null from an absent key.
     */
    public String multiFactorAuth = "";
    public String userName = "";
    public String pushToken = "";
    public String authMessage = "";
    public String phoneNumber = "";
    public String email = "";
    public String sessionCode = "";
    public String referralCode = "";
    /**
     * Code handed in by the caller. When present, it is written into the entry at once and SMS
     * retrieval is not started.
     */
    public String otp = "";
    public static final Companion instance = new Companion();
    public LoginViewModel loginViewModel;
    /**
     * Maps a view id to its View for _$_findCachedViewById. It is emptied in onDestroyView so
     * views from a destroyed layout are not returned later.
     */
    public LinkedHashMap _$_findViewCache = new LinkedHashMap();

    public static final class Companion {
    }


    public OtpFragment() {
    }

    /**
     * Disables the resend link, shows the timer text and starts a fresh countdown. When the
     * countdown ends it re-enables the link and hides the timer. onViewCreated calls this once, so
     * the link starts disabled.
     */
    public final void startResendTimer() {
        ((SCMTextView) _$_findCachedViewById(R.id.tvResendAuthCode)).setEnabled(false);
        SCMTextView tvTimer = (SCMTextView) _$_findCachedViewById(R.id.tvtimer);
        if (tvTimer != null) {
            AppUtils.showView(tvTimer);
        }

        CountDownTimer countDownTimer = this.resendTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // Auth type 1 waits one minute by default, other types five minutes; a configured resend time replaces either.
        long timerMillis = 60000L;
        TaggedValue taggedValue = this.authCodeData;
        // For example, authCodeData with code 1 keeps 60000 ms, while code 2, or no authCodeData
        // at all, gives 300000 ms.
        if (!(taggedValue != null && taggedValue.code == 1)) {
            timerMillis = 300000L;
        }
        AppConfig config = app.utils.AppUtils.fetchForSharedUser();
        // The configured value is in seconds: "90" becomes 90000 ms and replaces either default.
        // The config is fetched a second time before reading it, and a null result there keeps the
        // default.
        if (AppUtils.hasValue(config != null ? config.getOtpResendTime() : null)) {
            AppConfig resendConfig = app.utils.AppUtils.fetchForSharedUser();
            if (resendConfig != null) {
                String resendTime = resendConfig.getOtpResendTime();
                if (resendTime != null) {
                    timerMillis = Long.parseLong(resendTime) * 1000L;
                }
            }
        }
        // The countdown ticks once a second. onFinish clears resendTimer so onDestroy and the next
        // start find no running timer to cancel.
        this.resendTimer = new CountDownTimer(timerMillis, 1000L) {

            @Override
            public void onFinish() {
                SCMTextView resendView = (SCMTextView) OtpFragment.this._$_findCachedViewById(R.id.tvResendAuthCode);
                if (resendView != null) {
                    resendView.setEnabled(true);
                }
                SCMTextView timerView = (SCMTextView) OtpFragment.this._$_findCachedViewById(R.id.tvtimer);
                if (timerView != null) {
                    AppUtils.setGone(timerView);
                }
                // Nulling the field after the final tick tells later code that no countdown is
                // pending.
                OtpFragment.this.resendTimer = null;
            }

            @Override
            public void onTick(long millisUntilFinished) {
                TimeUnit unit = TimeUnit.MILLISECONDS;
                // Shows minutes and seconds left, with minutes taken modulo 60. For example,
                // 125000 ms gives " 02:05 " and 300000 ms gives " 05:00 ".
                String format = String.format(Locale.US, " %02d:%02d ", unit.toMinutes(millisUntilFinished) % 60, unit.toSeconds(millisUntilFinished) % 60);
                SCMTextView timerView = (SCMTextView) OtpFragment.this._$_findCachedViewById(R.id.tvtimer);
                if (timerView != null) {
                    timerView.setText(format);
                }
            }
        }.start();
    }

    /**
     * Asks for the stored login user's settings and accounts (GET_ACCOUNT_ADDRESS_TAG), falling
     * back to an empty user id when no login data exists.
     */
    public final void requestOtp() {
        hideLoader();
        TwoFactorAuthViewModel mfaViewModel = getMfaViewModel();
        UserProfile loginData = SharedUser.getLoginData();
        String userId;
        // The assignment inside the condition reads userId only when loginData is non-null. Both a
        // missing profile and a missing id lead to "".
        if (loginData == null || (userId = loginData.userId) == null) {
            userId = "";
        }
        mfaViewModel.otpRepository.getValue().fetchUserSettings(userId, false);
    }

    /**
     * Sends nothing until every digit is filled. The checks run in order: authFor 1 first, then
     * isForgotPassword, then two-factor verification. So authFor 1 wins even when the forgot flag
     * is also set.
     */
    public final void submitOtp() {
        if (((PassCodeView) _$_findCachedViewById(R.id.passCodeView)).isFilled()) {
            hideLoader();
            if (this.authFor == 1) {
                // Mobile login passes the trimmed code with the user name, phone number, push
                // token, session code and referral code, under the LOGIN_AUTH_TAG tag.
                getLoginViewModel().validateUserLogin("LOGIN_AUTH_TAG", this.userName, this.phoneNumber, this.pushToken, AppUtils.trimToEmpty(String.valueOf(((PassCodeView) _$_findCachedViewById(R.id.passCodeView)).getText())), this.sessionCode, this.referralCode);
                return;
            }
            if (this.isForgotPassword) {
                TwoFactorAuthViewModel mfaViewModel = getMfaViewModel();
                String userId = this.userName;
                Editable text = ((PassCodeView) _$_findCachedViewById(R.id.passCodeView)).getText();
                Objects.requireNonNull(text);
                String authCode = text.toString();
                TwoFactorAuthApiProvider repository = mfaViewModel.getRepository();
                HashMap map = new HashMap();
                // The user name is trimmed before sending, while the code goes as typed. The reset
                // token request carries only UserName, Token and LanguageCode.
                map.put("UserName", StringsKt.trim((CharSequence) userId).toString());
                map.put("Token", authCode);
                CommonHelper.Utils helper = CommonHelper.helper;
                map.put("LanguageCode", helper.getLanguageCode());
                // VerifyForgotPasswordOtp is the tag this call is sent under. The response is
                // expected on one of the view model streams observed in onReset.
                ApiRequest.sendRequest(repository,
                        helper.getApiUrl("https://api.portal.example/PortalAPI/UserLogin/GetValidatePasswordToken"),
                        "VerifyForgotPasswordOtp", map, null, null, false, false, 0, null, false, null, false, 4088,
                        null);
                return;
            }
            TwoFactorAuthViewModel mfaViewModel2 = getMfaViewModel();
            String userId = this.userName;
            TaggedValue taggedValue = this.authCodeData;
            // Falls back to type 2 when no auth code data arrived. This is the same case that gets
            // the 300000 ms resend wait.
            int authType = taggedValue != null ? taggedValue.code : 2;
            Editable text2 = ((PassCodeView) _$_findCachedViewById(R.id.passCodeView)).getText();
            Objects.requireNonNull(text2);
            String authCode = text2.toString();
            String deviceToken = this.pushToken;
            TwoFactorAuthApiProvider repository = mfaViewModel2.getRepository();
            HashMap map = new HashMap();
            map.put("UserId", StringsKt.trim((CharSequence) userId).toString());
            map.put("AuthenticationType", authType);
            CommonHelper.Utils helper = CommonHelper.helper;
            UiHelpers.putTwoEntries(helper, map, "LanguageCode", "OperatingSystem", "Android");
            map.put("Client", "Android");
            map.put("Browser", "NA");
            map.put("Country", "");
            map.put("Token", authCode);
            map.put("deviceType", "MobileApp");
            // The push token is sent both as deviceId and as input to the helper's custom
            // attributes.
            map.put("deviceId", deviceToken);
            map.put("CustomAttributes", helper.getCustomAttributes(deviceToken));
            ApiRequest.sendRequest(repository,
                    helper.getApiUrl("https://api.portal.example/PortalAPI/TwoFactorAuthentication/VerifyUserTwoFactorAuthenticationTokenAsync"),
                    "VerifyUserTwoFactorAuthenticationTokenAsync", map, null, null, false, false, 0, null, false,
                    null, false, 4088, null);
        }
    }

    /**
     * Routes a user after a successful login. The first time, it stores isFirstLogin and either
     * opens post-login onboarding or calls itself again. Otherwise it stores the logged-in flag,
     * raises one touch-prompt flag and opens the EM dashboard for utility id 7 or the regular
     * dashboard. It then finishes the host activity.
     */
    public final void navigateAfterLogin() {
        UserProfile loginData = SharedUser.loginData;
        AppUtils.parseBooleanOrFalse(loginData != null ? loginData.loginFlag : null);
        UserProfile loginData2 = SharedUser.loginData;
        AppUtils.parseBooleanOrFalse(loginData2 != null ? loginData2.accountFlag : null);
        // isFirstLogin reads as false when it was never stored, so that case enters this block. It
        // is written true before either branch runs.
        if (!((Boolean) PreferenceStore.get("isFirstLogin", Boolean.FALSE))) {
            Boolean loggedIn = Boolean.TRUE;
            PreferenceStore.put("isFirstLogin", loggedIn);
            AppConfig fetchForSharedUser = app.utils.AppUtils.fetchForSharedUser();
            // Onboarding runs only when a config exists, its OnboardingNone setting is off and
            // post-login onboarding is on. A null config at either fetch skips onboarding.
            boolean onboardingAllowed = fetchForSharedUser != null && !fetchForSharedUser.getOnboardingNone();
            AppConfig fetchForSharedUser2 = app.utils.AppUtils.fetchForSharedUser();
            boolean postLoginOnboarding = fetchForSharedUser2 != null && fetchForSharedUser2.getOnboardingPostLogin();
            if (postLoginOnboarding && onboardingAllowed) {
                DashboardFragment.showTouchPrompt = true;
                // The logged-in flag is stored here as well, because this branch returns before
                // the flag is stored further down.
                PreferenceStore.put("com.pelnelio.scm.login_ISLoggedIn", loggedIn);
                if (SharedUser.isUtilityTypeSeven()) {
                    EvHomeFragment.touchIdPromptPending = true;
                } else {
                    DashboardFragment.showTouchPrompt = true;
                }
                ModuleNavigator moduleNavigator = ModuleNavigator.INSTANCE;
                Context requireContext = requireContext();
                // Opens the onboarding module in place of a dashboard, with no extra data.
                moduleNavigator.openModule(requireContext, "POSTLOGIN_ON_BOARDING", null);
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            } else {
                // The first-login flag is now set, so this call continues to the dashboard.
                navigateAfterLogin();
            }
            return;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        if (intent.hasExtra("PUSH_NOTIFICATION")) {
            bundle = intent.getExtras();
            Objects.requireNonNull(bundle);
        }
        if (intent.getExtras() != null) {
            bundle = intent.getExtras();
            Objects.requireNonNull(bundle);
        }
        PreferenceStore.put("com.pelnelio.scm.login_ISLoggedIn", Boolean.TRUE);
        if (SharedUser.isUtilityTypeSeven()) {
            EvHomeFragment.touchIdPromptPending = true;
        } else {
            DashboardFragment.showTouchPrompt = true;
        }
        // Utility id 7 on the selected address opens the EM dashboard with "EXPLORE" as its second
        // argument. Any other id, or no selected address, opens the regular dashboard. Both get
        // the same bundle.
        UtilityAccount selectedUtilityAccount = ServiceAddressHelper.getSelectedAddress();
        if (selectedUtilityAccount != null && selectedUtilityAccount.getUtilityId() == 7) {
            EmDashboardActivity.Companion companion = EmDashboardActivity.Companion;
            Context requireContext2 = requireContext();
            startActivity(companion.createIntent(requireContext2, "EXPLORE", bundle));
        } else {
            DashboardActivity.Companion intentFactory = DashboardActivity.Companion;
            Context requireContext3 = requireContext();
            startActivity(intentFactory.createIntent(requireContext3, bundle));
        }
        // Finishing the host activity means back navigation does not return to the code entry
        // screen.
        FragmentActivity activity2 = getActivity();
        if (activity2 != null) {
            activity2.finish();
        }
    }

    @Override
    public final void createViewModel() {
        // Each view model is scoped to this fragment through ViewModelProvider(this). The three
        // getters return null until this has run.
        this.mfaViewModel = new ViewModelProvider(this).get(TwoFactorAuthViewModel.class);
        this.loginHelpViewModel = new ViewModelProvider(this).get(LoginHelpViewModel.class);
        this.loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without an arguments bundle every field keeps its default: authFor 2, forgot flag false
        // and empty strings. Absent keys inside a bundle also map to "" or to 2.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.authCodeData = (TaggedValue) arguments.getParcelable("AUTH_CODE_DATA");
            arguments.getParcelable("MFA_DATA");
            String multiFactorArg = arguments.getString("MULTI_FACT_AUTH");
            if (multiFactorArg == null) {
                multiFactorArg = "";
            }
            this.multiFactorAuth = multiFactorArg;
            String userNameArg = arguments.getString("USER_NAME");
            if (userNameArg == null) {
                userNameArg = "";
            }
            this.userName = userNameArg;
            String pushTokenArg = arguments.getString("PUSH_TOKEN");
            if (pushTokenArg == null) {
                pushTokenArg = "";
            }
            this.pushToken = pushTokenArg;
            String authMessageArg = arguments.getString("AUTH_MESSAGE");
            if (authMessageArg == null) {
                authMessageArg = "";
            }
            this.authMessage = authMessageArg;
            this.isForgotPassword = arguments.getBoolean("OTP_FORGOT_PASSWORD");
            this.authFor = arguments.getInt("otpauthfor", 2);
            this.phoneNumber = arguments.getString("phone_number", "");
            this.email = arguments.getString("email", "");
            this.sessionCode = arguments.getString("session_code", "");
            this.referralCode = arguments.getString("referal_code", "");
            this.otp = arguments.getString("otp", "");
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls from reaching views of a destroyed
        // fragment.
        CountDownTimer countDownTimer = this.resendTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.resendTimer = null;
        // Unregisters only what onViewCreated registered, since smsReceiver is set just after a
        // successful registration.
        if (this.smsReceiver != null) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.unregisterReceiver(this.smsReceiver);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The auth message appears as a snackbar only on the two-factor path. Mobile login and
        // forgot-password skip it.
        if (!this.isForgotPassword && this.authFor != 1) {
            FragmentActivity requireActivity = requireActivity();
            CustomSnackbar.SnackbarUtils.show(requireActivity, this.authMessage, 0, null, null, 252);
        }
        SCMButton nextButton = (SCMButton) _$_findCachedViewById(R.id.btnNext);
        if (nextButton != null) {
            nextButton.setText(getMlString(R.string.ML_Default_Button_Submit));
        }
        SCMButton cancelButton = (SCMButton) _$_findCachedViewById(R.id.btnCancel);
        if (cancelButton != null) {
            cancelButton.setText(getMlString(R.string.ML_OTP_Btn_Cancel));
        }
        SCMTextView tvResendCode = (SCMTextView) _$_findCachedViewById(R.id.tvResendAuthCode);
        // The resend text is rebuilt as a SpannableString with an UnderlineSpan and set back, so
        // the link shows underlined.
        SpannableString spannableString = new SpannableString(tvResendCode.getText().toString());
        UnderlineSpan underlineSpan = new UnderlineSpan();
        ProfileUtils.setSpanToEnd(tvResendCode, spannableString, underlineSpan, 0, 0);
        tvResendCode.setText(spannableString);
        // Forgot-password codes have 4 digits, other codes 6; submitOtp depends on this count
        // through isFilled.
        if (this.isForgotPassword) {
            ((PassCodeView) _$_findCachedViewById(R.id.passCodeView)).setDigitCount(4);
        } else {
            ((PassCodeView) _$_findCachedViewById(R.id.passCodeView)).setDigitCount(6);
        }
        // Focuses the hidden edit text and opens the keyboard so typing can start at once.
        PassCodeView passCodeView = (PassCodeView) _$_findCachedViewById(R.id.passCodeView);
        if (passCodeView != null) {
            View editText = passCodeView.editText;
            if (editText != null) {
                editText.requestFocus();
                AppUtils.showKeyboard(editText, editText.getContext());
            }
        }
        // A caller-supplied code is shown at once. The same non-empty value also skips SMS
        // retrieval further down.
        if (AppUtils.hasValue(this.otp)) {
            ((PassCodeView) _$_findCachedViewById(R.id.passCodeView)).setText(this.otp);
        }
        // Without an email, the phone template is used, with [phone] replaced by the masked,
        // normalized number. With an email, the combined template gets both [phone] and [email]
        // replaced.
        String headerText = AppUtils.isEmptyValue(this.email) ? StringsKt.replace(getMlString(R.string.ML_Code_Sent_To_Phone), "[phone]", CommonHelper.helper.normalizeText(CommonHelper.helper.maskPhoneNumber(this.phoneNumber)), false) : StringsKt.replace(StringsKt.replace(getMlString(R.string.ML_CodeSent), "[phone]", CommonHelper.helper.normalizeText(CommonHelper.helper.maskPhoneNumber(this.phoneNumber)), false), "[email]", this.email, false);
        if (this.isForgotPassword) {
            SCMTextView tvHeader = (SCMTextView) _$_findCachedViewById(R.id.tvHeader);
            AppUtils.setGone(tvHeader);
            SCMTextView tvEnterCode = (SCMTextView) _$_findCachedViewById(R.id.tvEnterCode);
            AppUtils.setGone(tvEnterCode);
        } else {
            SCMTextView tvHeader2 = (SCMTextView) _$_findCachedViewById(R.id.tvHeader);
            AppUtils.showView(tvHeader2);
            SCMTextView headerView = (SCMTextView) _$_findCachedViewById(R.id.tvHeader);
            if (headerView != null) {
                headerView.setText(headerText);
            }
        }
        // This label replaces the Submit text set earlier on the same button.
        SCMButton submitButton = (SCMButton) _$_findCachedViewById(R.id.btnNext);
        if (submitButton != null) {
            submitButton.setText(getMlString(R.string.ML_OTP_Btn_Submit));
        }
        // Starting the countdown here disables resending from the moment the screen opens.
        startResendTimer();
        SCMTextView resendView = (SCMTextView) _$_findCachedViewById(R.id.tvResendAuthCode);
        if (resendView != null) {
            resendView.setOnClickListener(new ViewClickHandler(this, 27));
        }
        SCMButton nextButton2 = (SCMButton) _$_findCachedViewById(R.id.btnNext);
        if (nextButton2 != null) {
            nextButton2.setOnClickListener(new ClickDispatcher(this, 27));
        }
        SCMButton cancelButton2 = (SCMButton) _$_findCachedViewById(R.id.btnCancel);
        if (cancelButton2 != null) {
            // Cancel leaves the screen as the toolbar's back icon does (kind 10).
            cancelButton2.setOnClickListener(new animation.ClickDispatcher(this, 10));
        }
        PassCodeView passCodeView2 = (PassCodeView) _$_findCachedViewById(R.id.passCodeView);
        if (passCodeView2 != null) {
            passCodeView2.setPassCodeEnteredListener(this);
        }
        PassCodeView passCodeView3 = (PassCodeView) _$_findCachedViewById(R.id.passCodeView);
        if (passCodeView3 != null) {
            passCodeView3.setPassCodeChangeListener(this);
        }
        if (AppUtils.isEmptyValue(this.otp)) {
            // Wait for the verification SMS so the code can be filled in automatically.
            try {
                ForgotLinkSpan forgotLinkSpan = new ForgotLinkSpan();
                // A code the receiver reports goes through PassCodeTextListener into the code
                // entry.
                forgotLinkSpan.listener = new PassCodeTextListener(this);
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
                // The receiver is registered before the retriever starts, so it is already
                // listening when retrieval begins. It is stored only after registration succeeds.
                requireActivity().registerReceiver(forgotLinkSpan, intentFilter);
                this.smsReceiver = forgotLinkSpan;
                FragmentActivity activity = requireActivity();
                // The SMS Retriever client waits a limited time for a matching message. Success is
                // only acknowledged and failure is printed, so manual entry still works either
                // way.
                Task<Void> startSmsRetriever = SmsRetriever.getClient(activity).startSmsRetriever();
                ResultCallback resultCallback = ResultCallback.instance;
                startSmsRetriever.addOnSuccessListener(resultCallback::invoke);
                startSmsRetriever.addOnFailureListener(Throwable::printStackTrace);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Subscribes to every result stream of the three view models, with the fragment as lifecycle
     * owner. Observers of the same class get distinct indexes, for example LoginResultObserver 0
     * to 3 for four different streams.
     */
    @Override
    public final void onReset() {
        getMfaViewModel().twoFactorResult.observe(this, new LoginResultObserver(this, 0));
        getLoginHelpViewModel().getTagLiveData().observe(this, new LoginResultObserver(this, 1));
        getMfaViewModel().logInUser.observe(this, new LoginStateObserver(this, 1));
        getMfaViewModel().forgotOtpResult.observe(this, new LoginEventObserver(this, 1));
        getMfaViewModel().serviceAddresses.observe(this, new LoginResultObserver(this, 2));
        getLoginViewModel().userProfileLiveData.observe(this, new LoginStateObserver(this, 2));
        getLoginViewModel().userDetailsLiveData.observe(this, new LoginEventObserver(this, 2));
        getLoginViewModel().faqAppInfoLiveData.observe(this, new LoginResultObserver(this, 3));
        getLoginViewModel().mobileLoginAuthLiveData.observe(this, new LoginStateObserver(this, 3));
        getLoginViewModel().loginLiveData.observe(this, new LoginEventObserver(this, 3));
        getLoginViewModel().otpLiveData.observe(this, new LoginStateObserver(this, 0));
        // One instance serves the error streams of all three view models, so their errors reach
        // the same handler.
        LoginEventObserver loginEventObserver = new LoginEventObserver(this, 0);
        getMfaViewModel().errorLiveData.observe(this, loginEventObserver);
        getLoginHelpViewModel().errorLiveData.observe(this, loginEventObserver);
        getLoginViewModel().errorLiveData.observe(this, loginEventObserver);
    }

    @Override
    public final void onPassCodeChanged(String passCode) {
    }

    /**
     * Left empty, so filling the last digit does not by itself send the code.
     */
    @Override
    public final void onPassCodeEntered(String passCode) {
    }

    @Override
    public final void clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }

    /**
     * Returns the cached view for an id, or finds it under the root view and caches it. It returns
     * null, caching nothing, when there is no root view yet or the id is not in the layout.
     */
    public final View _$_findCachedViewById(int viewId) {
        LinkedHashMap map = this._$_findViewCache;
        View view = (View) map.get(Integer.valueOf(viewId));
        if (view == null) {
            View rootView = getView();
            if (rootView == null || (view = rootView.findViewById(viewId)) == null) {
                return null;
            }
            map.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Inflates without attaching to the container; the fragment framework attaches the
        // returned view itself.
        return inflater.inflate(R.layout.fragment_mfa_step2, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this._$_findViewCache.clear();
    }

    public final TwoFactorAuthViewModel getMfaViewModel() {
        return this.mfaViewModel;
    }

    public final LoginViewModel getLoginViewModel() {
        return this.loginViewModel;
    }

    public final LoginHelpViewModel getLoginHelpViewModel() {
        return this.loginHelpViewModel;
    }

    /**
     * The toolbar title is the password-help text in the forgot-password flow and the two-factor
     * text otherwise.
     */
    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        return BasePickerFragment.buildToolbarHeader$default(this, isForgotPassword ? getMlString(R.string.ml_login_support_hyprlnk_password) : getMlString(R.string.ML_2_Factor_Auth), null, null, true, 6, null);
    }
}
