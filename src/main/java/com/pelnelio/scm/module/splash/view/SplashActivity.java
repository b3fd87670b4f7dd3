/*
 * Runs the launch screen: onCreate sets up stored keys, resets the logged-in flag, logs an encoded
 * app-signature hash, drops duplicate launcher starts and runs a chain of root checks. A rooted
 * device gets a message saying it can't proceed; otherwise a remote-config fetch leads to
 * VersionUpgradeCheck, which either shows an upgrade dialog or calls checkAppUpdate to request the
 * master data status. Requests go through the two view models, whose LiveData are observed from
 * onReset. fetchNextSplashData requests the first changed item in a fixed order, or calls
 * navigateToLoginOrUtility when none has changed. onRefresh must create the view models before
 * onReset or any fetch runs, since every access throws while they are still null.
 */
package com.pelnelio.scm.module.splash.view;

import kotlin.text.StringsKt;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.account.AppConfig;
import app.actions.ClickDispatcher;
import app.base2.BaseActivity;
import viewmodel.BaseViewModel;
import app.billing8.LazyPresenterHolder;
import app.features.FeatureFlags;
import app.radio.SplashConfigObserver;
import app.radio.SplashFlowObserver;
import app.radio.SplashLoginObserver;
import app.login.LoginViewModel;
import app.maintenance.UserProfile;
import app.config.ConfigEntry;
import app.api2.ApiRequest;
import app.config2.PreferenceStore;
import app.response.UserRepository;
import rootcheck.RootDetectionConstants;
import app.security.root.RootDetector;
import signature.SignatureHelper;
import app.crypto.CryptoHelper;
import app.camera.capture.DispatchingCallback;
import app.profile.ProfileUtils;
import app.util2.AppUtils;
import app.util2.CommonHelper;
import app.util2.CustomSnackbar;
import app.util2.ModuleNavigator;
import app.util2.RemoteConfigLoader;
import app.util2.ThemeUtils;
import app.splash.SplashViewModel;

import com.scottyab.rootbeer.RootBeerNative;
import kotlin.jvm.internal.Intrinsics;
import com.pelnelio.scm.application.update.InAppUpdate;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.galnotec.dashboard.view.EmDashboardActivity;
import com.pelnelio.scm.module.dashboard.view.DashboardActivity;
import com.pelnelio.scm.module.login.view.LoginActivity;
import com.pelnelio.scm.module.smart_form.view.GarvaVioActivity;
import com.pelnelio.tatapower.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Scanner;
import java.util.Set;
import java.util.UUID;

@SuppressLint("CustomSplashScreen")
public final class SplashActivity extends BaseActivity {
    public static final Companion Companion = new Companion();
    /**
     * Both view models are null until onRefresh fills them; every read below checks for null and
     * throws UninitializedPropertyAccessException naming the field, so no fetch, navigation or
     * observer method may run before onRefresh.
     */
    public LoginViewModel loginViewModel;
    public SplashViewModel splashViewModel;
    /**
     * Caches views by resource id so findViewById runs at most once per id while the lookup
     * succeeds; a null lookup is not cached and is tried again next time. Only the version label
     * uses it here.
     */
    public LinkedHashMap viewCache = new LinkedHashMap<>();
    /**
     * VersionUpgradeCheck shows the upgrade dialog only while this is true; it starts true and
     * nothing in this class changes it.
     */
    public boolean isDialogAllowed = true;
    /**
     * Extras forwarded to the dashboard or login screen. It starts as an empty bundle, and
     * navigateAfterLogin replaces it with the launching intent's extras when there are any, so a
     * push-notification payload reaches the next screen.
     */
    public Bundle launchExtras = new Bundle();

    /**
     * Routes a logged-in user. The first call after install sets isFirstLogin and either opens
     * post-login onboarding or calls itself once; the recursive call then sees isFirstLogin true
     * and takes the else branch, so recursion is at most one level deep. Later calls may open the
     * About page or go straight to a dashboard, and every path marks the user as logged in and
     * finishes this activity.
     */
    public final void navigateAfterLogin() {
        SharedUser sharedUser = SharedUser.INSTANCE;
        UserProfile loginData = SharedUser.loginData;
        String accountNumber = null;
        Bundle launchBundle = null;
        String token = loginData != null ? loginData.token : null;
        int disabled = 0;
        AppUtils.parseBooleanOrFalse(token);
        UserProfile loginData2 = SharedUser.loginData;
        boolean stateFlag = AppUtils.parseBooleanOrFalse(loginData2 != null ? loginData2.stateFlag : null);
        // The preference defaults to false, so a missing value counts as a first login; it is
        // written true before branching so the recursive call below cannot loop.
        if (!(Boolean) PreferenceStore.get("isFirstLogin", Boolean.FALSE)) {
            Boolean firstLoginDone = Boolean.TRUE;
            PreferenceStore.put("isFirstLogin", firstLoginDone);
            AppConfig appConfig = app.utils.AppUtils.fetchForSharedUser();
            // Each side is 1 or 0 and the & below acts as a logical AND: onboarding opens only
            // when the config exists, onboarding is not switched off and post-login onboarding is
            // on. For example 1 & 0 = 0 sends the user on to the recursive call. A null config on
            // either fetch gives 0.
            int onboardingEnabled = appConfig != null && !appConfig.getOnboardingNone() ? 1 : 0;
            AppConfig appConfig2 = app.utils.AppUtils.fetchForSharedUser();
            if ((onboardingEnabled & (appConfig2 != null && appConfig2.getOnboardingPostLogin() ? 1 : disabled)) != 0) {
                PreferenceStore.put("com.pelnelio.scm.login_ISLoggedIn", firstLoginDone);
                ModuleNavigator.INSTANCE.openModule(this, "POSTLOGIN_ON_BOARDING", null);
                finish();
            } else {
                navigateAfterLogin();
            }
        } else {
            // Only when stateFlag parses false does the About page get a chance, and only while
            // the helper reports it not yet opened and the MyAccount.AboutMyHome feature is on.
            if (!stateFlag) {
                CommonHelper.Utils helper = CommonHelper.helper;
                if (!helper.isAboutHomeBusinessOpened() && FeatureFlags.isFeatureEnabled("MyAccount.AboutMyHome")) {
                    // Customer types 1 and 8 get the home variant and every other code the
                    // business one; for example code 8 gives ABOUT_MY_HOME and code 3 gives
                    // ABOUT_MY_BUSINESS.
                    int customerTypeCode = helper.getCustomerTypeCode();
                    ConfigEntry argsFactory = customerTypeCode != 1 && customerTypeCode != 8
                            ? new ConfigEntry("ABOUT_MY_BUSINESS") : new ConfigEntry("ABOUT_MY_HOME");
                    UserProfile loginData3 = SharedUser.loginData;
                    // accountNumber is still null at this point, so the account passed is
                    // loginData's number or, with no login data, trimToEmpty of null. The
                    // remaining positional values are passed as they stand.
                    Bundle argumentBundle = GarvaVioActivity.GarvaVioArgsFactory.buildArguments(
                            AppUtils.trimToEmpty(loginData3 != null ? loginData3.accountNumber : accountNumber),
                            argsFactory.label, true, null, 0, null, 0, null, false, null, 2040);
                    // IsShowAboutMyHome rides in the same bundle as the arguments, and this branch
                    // forwards that bundle instead of launchExtras, so launch extras are not
                    // passed on here.
                    argumentBundle.putBoolean("IsShowAboutMyHome", true);
                    PreferenceStore.put("com.pelnelio.scm.login_ISLoggedIn", Boolean.TRUE);
                    // Utility type seven goes to EmDashboardActivity with module EV_HOME; every
                    // other type goes to DashboardActivity with module HOME. The same split is
                    // repeated below for the normal path.
                    if (SharedUser.isUtilityTypeSeven()) {
                        Intent intent = new Intent(this, EmDashboardActivity.class);
                        intent.putExtra("com.pelnelio.scm.KEY_MODULE_ID", "EV_HOME");
                        intent.putExtras(argumentBundle);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(this, DashboardActivity.class);
                        intent.putExtra("com.pelnelio.scm.KEY_MODULE_ID", "HOME");
                        intent.putExtras(argumentBundle);
                        startActivity(intent);
                    }
                    // Returns after finishing so the general dashboard launch below does not also
                    // run.
                    finish();
                    return;
                }
            }
            // Both checks copy the launching intent's extras into launchExtras. Any intent
            // carrying the push extra also has non-null extras, so the second check assigns the
            // same bundle again. With no extras at all, launchExtras keeps its earlier value.
            if (getIntent().hasExtra("PUSH_NOTIFICATION")) {
                Intent intent2 = getIntent();
                Bundle pushExtras;
                if (intent2 != null) {
                    pushExtras = intent2.getExtras();
                } else {
                    pushExtras = null;
                }
                Intrinsics.checkNotNull(pushExtras);
                this.launchExtras = pushExtras;
            }
            Intent intent3 = getIntent();
            if ((intent3 != null ? intent3.getExtras() : null) != null) {
                Intent intent4 = getIntent();
                if (intent4 != null) {
                    launchBundle = intent4.getExtras();
                }
                Intrinsics.checkNotNull(launchBundle);
                this.launchExtras = launchBundle;
            }
            // Marked logged in before the dashboard starts; onCreate resets this to false on every
            // launch.
            PreferenceStore.put("com.pelnelio.scm.login_ISLoggedIn", Boolean.TRUE);
            if (SharedUser.isUtilityTypeSeven()) {
                Bundle extras = this.launchExtras;
                Intent intent = new Intent(this, EmDashboardActivity.class);
                intent.putExtra("com.pelnelio.scm.KEY_MODULE_ID", "EV_HOME");
                if (extras != null) {
                    intent.putExtras(extras);
                }
                startActivity(intent);
            } else {
                Bundle extras = this.launchExtras;
                Intent intent = new Intent(this, DashboardActivity.class);
                intent.putExtra("com.pelnelio.scm.KEY_MODULE_ID", "HOME");
                if (extras != null) {
                    intent.putExtras(extras);
                }
                startActivity(intent);
            }
            // Finishing takes the splash screen off the back stack once the dashboard has been
            // started.
            finish();
        }
    }

    /**
     * Adds the in-app update observer to this activity's lifecycle only when a session token
     * exists and the TOUCHENABBLED key is absent, then always starts the data chain with the
     * master data status request. VersionUpgradeCheck calls this when no upgrade dialog is shown,
     * and onCreate calls it if the remote-config setup throws.
     */
    public final void checkAppUpdate() {
        SharedUser sharedUser = SharedUser.INSTANCE;
        if (AppUtils.hasValue(SharedUser.getSessionToken()) && !PreferenceStore.contains("TOUCHENABBLED")) {
            getLifecycle().addObserver(new InAppUpdate(this));
        }
        fetchSplashData("GET_MASTER_URL_TAG");
    }

    /**
     * Closes the progress dialog, then takes one of three routes. With no selected utility type it
     * opens UtilityTypeActivity tagged with this screen's name. A session token without the
     * TOUCHENABBLED key refreshes the token through loginViewModel, whose refreshTokenLiveData is
     * observed in onReset. Anything else opens LoginActivity with launchExtras. Both activity
     * launches clear the task so this screen does not stay behind them, and the method itself
     * never calls finish.
     */
    public final void navigateToLoginOrUtility() {
        dismissProgressDialog();
        SharedUser sharedUser = SharedUser.INSTANCE;
        if (AppUtils.hasValue(SharedUser.getSelectedUtilityType())) {
            if (AppUtils.hasValue(SharedUser.getSessionToken()) && !PreferenceStore.contains("TOUCHENABBLED")) {
                // Progress is shown again because the token refresh is one more request.
                showProgress();
                LoginViewModel loginViewModel = this.loginViewModel;
                if (loginViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
                    throw null;
                }
                loginViewModel.fetchRefreshedToken();
            } else {
                Bundle bundle = this.launchExtras;
                Intent intent = new Intent(this, LoginActivity.class);
                if (bundle != null) {
                    intent.putExtras(bundle);
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("TAG", "SplashActivity");
            Intent intent = new Intent(this, UtilityTypeActivity.class);
            intent.putExtras(bundle);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    /**
     * Dismisses progress, then asks splashViewModel which items have changed, checking keys 3, 4,
     * 6, 10 and 8 in that order. Only the first changed key is fetched per call, and the method
     * returns. If keys 6 and 8 have both changed, this call requests MOBILE_VALIDATION_TAG and
     * leaves 8 untouched. When none has changed, navigateToLoginOrUtility routes the user.
     */
    public final void fetchNextSplashData() {
        dismissProgressDialog();
        SplashViewModel splashViewModel = this.splashViewModel;
        if (splashViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("splashViewModel");
            throw null;
        }
        if (splashViewModel.isValueChanged("3")) {
            fetchSplashData("GET_ALL_URL_TAG");
            return;
        }
        SplashViewModel splashViewModel2 = this.splashViewModel;
        if (splashViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("splashViewModel");
            throw null;
        }
        if (splashViewModel2.isValueChanged("4")) {
            fetchSplashData("GET_HIDE_SHOW_TAG");
            return;
        }
        SplashViewModel splashViewModel3 = this.splashViewModel;
        if (splashViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("splashViewModel");
            throw null;
        }
        if (splashViewModel3.isValueChanged("6")) {
            fetchSplashData("MOBILE_VALIDATION_TAG");
            return;
        }
        SplashViewModel splashViewModel4 = this.splashViewModel;
        if (splashViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("splashViewModel");
            throw null;
        }
        // Key 10 is checked before key 8, so supported languages are requested ahead of the
        // multilingual data.
        if (splashViewModel4.isValueChanged("10")) {
            fetchSplashData("SUPPORTED_LANGUAGES_FOR_SPLASH");
            return;
        }
        SplashViewModel splashViewModel5 = this.splashViewModel;
        if (splashViewModel5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("splashViewModel");
            throw null;
        }
        if (splashViewModel5.isValueChanged("8")) {
            fetchSplashData("GET_MULTILINGUAL_TAG");
        } else {
            navigateToLoginOrUtility();
        }
    }

    /**
     * Shows progress, then starts the request for the given tag through splashViewModel or one of
     * its repositories. Nothing is returned; whatever the requests produce has to come back
     * through the view models. A tag with no case here only leaves the progress dialog showing.
     */
    public final void fetchSplashData(String tag) {
        showProgress();
        switch (tag) {
            case "GET_MAINTENANCE_TAG":
                {
                    SplashViewModel splashViewModel = this.splashViewModel;
                    if (splashViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("splashViewModel");
                        throw null;
                    }
                    splashViewModel.requestMaintenanceStatus();
                    break;
                }
            case "SUPPORTED_LANGUAGES_FOR_SPLASH":
                {
                    SplashViewModel splashViewModel = this.splashViewModel;
                    if (splashViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("splashViewModel");
                        throw null;
                    }
                    // The language request goes through the language repository with the same tag
                    // string rather than through a splashViewModel method.
                    splashViewModel.getLanguageRepository().fetchLanguages("SUPPORTED_LANGUAGES_FOR_SPLASH");
                    break;
                }
            case "GET_UTILITY_CONFIG":
                {
                    SplashViewModel splashViewModel = this.splashViewModel;
                    if (splashViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("splashViewModel");
                        throw null;
                    }
                    LazyPresenterHolder repository = splashViewModel.getSplashRepository();
                    // Throws NullPointerException if the view model has no splash repository.
                    Objects.requireNonNull(repository);
                    String url = "https://utility-api.example/LoginAPI/UserLogin/GetUtilityConfiguration";
                    SharedUser sharedUser = SharedUser.INSTANCE;
                    // Utility types four, six, five and seven are tested in that order. The first
                    // match runs the default URL through a case-sensitive replace of one base
                    // prefix by a type-specific one, and any other type sends the default URL as
                    // it is.
                    if (SharedUser.isUtilityTypeFour()) {
                        url = StringsKt.replace("https://utility-api.example/LoginAPI/UserLogin/GetUtilityConfiguration",
                                "https://utility-api.example/PortalAPI/",
                                "https://utility-api.example/SolarAPI/", false);
                    } else if (SharedUser.isUtilityTypeSix()) {
                        url = StringsKt.replace("https://utility-api.example/LoginAPI/UserLogin/GetUtilityConfiguration",
                                "https://utility-api.example/PortalAPI/",
                                "https://utility-api.example/GridOne-API/", false);
                    } else if (SharedUser.isUtilityTypeFive()) {
                        url = StringsKt.replace("https://utility-api.example/LoginAPI/UserLogin/GetUtilityConfiguration",
                                "https://utility-api.example/PortalAPI/",
                                "https://utility-api.example/GridTwo-API/", false);
                    } else if (SharedUser.isUtilityTypeSeven()) {
                        url = StringsKt.replace("https://utility-api.example/LoginAPI/UserLogin/GetUtilityConfiguration",
                                "https://utility-api.example/PortalAPI/",
                                "https://ev-service.example/EVAPI/", false);
                    }
                    // The request is tagged GET_UTILITY_CONFIG; the remaining positional arguments
                    // are passed as they stand.
                    ApiRequest.sendRequest(repository, url, "GET_UTILITY_CONFIG", null, null, null, false, false, 0, null, false, null, false,
                            4092, null);
                    break;
                }
            case "MOBILE_VALIDATION_TAG":
                {
                    SplashViewModel splashViewModel = this.splashViewModel;
                    if (splashViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("splashViewModel");
                        throw null;
                    }
                    splashViewModel.requestMobileValidation();
                    break;
                }
            case "USERLOGIN_GETID":
                {
                    SplashViewModel splashViewModel = this.splashViewModel;
                    if (splashViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("splashViewModel");
                        throw null;
                    }
                    splashViewModel.requestUserLoginId();
                    break;
                }
            case "GET_ALL_URL_TAG":
                {
                    SplashViewModel splashViewModel = this.splashViewModel;
                    if (splashViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("splashViewModel");
                        throw null;
                    }
                    splashViewModel.requestAllUrlInfo();
                    break;
                }
            case "GET_MULTILINGUAL_TAG":
                {
                    SplashViewModel splashViewModel = this.splashViewModel;
                    if (splashViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("splashViewModel");
                        throw null;
                    }
                    splashViewModel.requestMultilingual();
                    break;
                }
            case "GET_HIDE_SHOW_TAG":
                {
                    SplashViewModel splashViewModel = this.splashViewModel;
                    if (splashViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("splashViewModel");
                        throw null;
                    }
                    splashViewModel.requestHideShowConfig();
                    break;
                }
            case "GET_MASTER_URL_TAG":
                {
                    SplashViewModel splashViewModel = this.splashViewModel;
                    if (splashViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("splashViewModel");
                        throw null;
                    }
                    splashViewModel.requestMasterDataStatus();
                    break;
                }
            default:
                break;
        }
    }

    /**
     * Re-sends a request by tag for the retry listeners, with the same calls as fetchSplashData.
     * It has no case for SUPPORTED_LANGUAGES_FOR_SPLASH or GET_UTILITY_CONFIG, so retrying either
     * of those only shows the progress dialog.
     */
    public final void retryFetchSplashData(String tag) {
        showProgress();
        switch (tag) {
            case "GET_MAINTENANCE_TAG":
                {
                    SplashViewModel splashViewModel = this.splashViewModel;
                    if (splashViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("splashViewModel");
                        throw null;
                    }
                    splashViewModel.requestMaintenanceStatus();
                    break;
                }
            case "MOBILE_VALIDATION_TAG":
                {
                    SplashViewModel splashViewModel = this.splashViewModel;
                    if (splashViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("splashViewModel");
                        throw null;
                    }
                    splashViewModel.requestMobileValidation();
                    break;
                }
            case "USERLOGIN_GETID":
                {
                    SplashViewModel splashViewModel = this.splashViewModel;
                    if (splashViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("splashViewModel");
                        throw null;
                    }
                    splashViewModel.requestUserLoginId();
                    break;
                }
            case "GET_ALL_URL_TAG":
                {
                    SplashViewModel splashViewModel = this.splashViewModel;
                    if (splashViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("splashViewModel");
                        throw null;
                    }
                    splashViewModel.requestAllUrlInfo();
                    break;
                }
            case "GET_MULTILINGUAL_TAG":
                {
                    SplashViewModel splashViewModel = this.splashViewModel;
                    if (splashViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("splashViewModel");
                        throw null;
                    }
                    splashViewModel.requestMultilingual();
                    break;
                }
            case "GET_HIDE_SHOW_TAG":
                {
                    SplashViewModel splashViewModel = this.splashViewModel;
                    if (splashViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("splashViewModel");
                        throw null;
                    }
                    splashViewModel.requestHideShowConfig();
                    break;
                }
            case "GET_MASTER_URL_TAG":
                {
                    SplashViewModel splashViewModel = this.splashViewModel;
                    if (splashViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("splashViewModel");
                        throw null;
                    }
                    splashViewModel.requestMasterDataStatus();
                    break;
                }
            default:
                break;
        }
    }

    @Override
    public final void onRefresh() {
        // ViewModelProvider scoped to this activity returns the same instances across
        // configuration changes, so a recreated activity keeps the same view models and their
        // LiveData values.
        this.splashViewModel = new ViewModelProvider(this).get(SplashViewModel.class);
        this.loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Move keys kept in the old store over to the current one
        boolean hasOldKey = AppUtils.hasValue((String) PreferenceStore.get("ENC_KEY", ""));
        // Declared here for the getprop scan in the root checks; it stays null unless that command
        // produces output.
        String[] propLines = null;
        if (hasOldKey) {
            // The value is read and passed to set before put clears it; clearing first would lose
            // the key.
            PreferenceStore.set("ENC_KEY", PreferenceStore.get("ENC_KEY", ""));
            PreferenceStore.put("ENC_KEY", null);
        }
        if (AppUtils.hasValue((String) PreferenceStore.get("PRELOGIN_ENC_KEY", ""))) {
            PreferenceStore.set("PRELOGIN_ENC_KEY", PreferenceStore.get("PRELOGIN_ENC_KEY", ""));
            PreferenceStore.put("PRELOGIN_ENC_KEY", null);
        }
        // Generate a key from two dash-less UUIDs when none exists yet
        boolean oldKeyEmpty = AppUtils.isEmpty((String) PreferenceStore.get("ENC_KEY", ""));
        // index serves first as the getprop line counter and afterwards holds the property check's
        // result, 1 for a match and 0 otherwise.
        int index = 0;
        // A key is generated only when both get and getFallback return empty, so a key moved by
        // the block above is kept. Each UUID string has 36 characters including four dashes, so
        // the key is 32 + 32 = 64 hexadecimal characters.
        if (oldKeyEmpty && AppUtils.isEmpty((String) PreferenceStore.getFallback("ENC_KEY", ""))) {
            String firstUuid = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(firstUuid, "randomUUID().toString()");
            String firstPart = StringsKt.replace(firstUuid, "-", "", false);
            String secondUuid = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(secondUuid, "randomUUID().toString()");
            PreferenceStore.set("ENC_KEY", firstPart + StringsKt.replace(secondUuid, "-", "", false));
        }
        // The same rule and 64-character format apply to the pre-login key, which is generated
        // separately from ENC_KEY.
        if (AppUtils.isEmpty((String) PreferenceStore.get("PRELOGIN_ENC_KEY", "")) && AppUtils.isEmpty((String) PreferenceStore.getFallback("PRELOGIN_ENC_KEY", ""))) {
            String firstUuid = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(firstUuid, "randomUUID().toString()");
            String firstPart = StringsKt.replace(firstUuid, "-", "", false);
            String secondUuid = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(secondUuid, "randomUUID().toString()");
            PreferenceStore.set("PRELOGIN_ENC_KEY", firstPart + StringsKt.replace(secondUuid, "-", "", false));
        }
        // Every launch starts logged out, and navigateAfterLogin sets this back to true. KEY_GUID
        // also gets a fresh random value on each launch.
        PreferenceStore.put("com.pelnelio.scm.login_ISLoggedIn", Boolean.FALSE);
        PreferenceStore.set("KEY_GUID", UUID.randomUUID().toString());
        // SignatureHelper serves as the Context for the package lookups below.
        Context context = new SignatureHelper(this);
        StringBuilder builder = android.support.v4.media.SharedHelpers.builderOf("SAC  : ");
        CryptoHelper cryptoHelper = new CryptoHelper();
        ArrayList list = new ArrayList<>();
        try {
            String packageName = context.getPackageName();
            // getPackageInfo throws if the package is not found; the catch logs the error and
            // keeps whatever the list holds so far.
            Signature[] signatures = context.getPackageManager().getPackageInfo(packageName, 64).signatures;
            for (Signature signature : signatures) {
                // Only non-null hashes are collected; formatting with %s leaves each string
                // unchanged.
                String hash = SignatureHelper.hash(packageName, signature.toCharsString());
                if (hash != null) {
                    list.add(String.format("%s", hash));
                }
            }
        } catch (Exception e) {
            Log.e(SignatureHelper.TAG, "Package not found", e);
        }
        // The first hash must exist: an empty list, for example after a failed package lookup,
        // makes get(0) throw IndexOutOfBoundsException, and onCreate stops here.
        Object firstSignature = list.get(0);
        Intrinsics.checkNotNullExpressionValue(firstSignature, "appSignatureHashHelper.appSignatures[0]");
        // Logs the encoded first hash after the SAC prefix built above.
        Log.e("SA", builder.append(cryptoHelper.encode((String) firstSignature)).toString());
        // When the launcher starts this activity on top of a task that already has other
        // activities, finishing here returns to that task instead of restarting the app, and the
        // layout and checks are skipped.
        if (!isTaskRoot() && getIntent().hasCategory("android.intent.category.LAUNCHER")
                && getIntent().getAction() != null
                && StringsKt.equals(getIntent().getAction(), "android.intent.action.MAIN", false)) {
            finish();
            return;
        }
        // The layout is set only after the duplicate-launch check, so a dropped launch never
        // inflates it.
        setContentView(R.layout.activity_act_splash);
        LinkedHashMap cache = this.viewCache;
        // The cache is checked first. On a miss, findViewById fills the cache, and a missing view
        // leaves the label unset.
        View view = (View) cache.get(R.id.tvSplashVersion);
        if (view == null) {
            view = findViewById(R.id.tvSplashVersion);
            if (view != null) {
                cache.put(R.id.tvSplashVersion, view);
            } else {
                view = null;
            }
        }
        // The cast requires the view to be an SCMTextView; any other view type throws
        // ClassCastException.
        TextView versionView = (SCMTextView) view;
        if (versionView != null) {
            versionView.setText(CommonHelper.helper.getAppVersionLabel());
        }
        // Root detection: known apps, su binary, system props, rw mounts, test-keys, which su, native check, magisk
        RootDetector rootDetector = new RootDetector(this);
        List rootAppPackages = Arrays.asList(RootDetectionConstants.rootAppPackages);
        int rooted;
        // Labelled block: each check that finds root skips the rest and falls through to rooted =
        // 1 at its end. Only the path where every check comes back clean reaches the break with
        // rooted = 0, so the first hit ends the chain.
        rootCheck: {
            // The constant array is copied into a new ArrayList for the call. The dangerous
            // package list below is checked the same way, followed by a lookup for an su binary.
            if (!rootDetector.hasRootManagementApp(new ArrayList<>(rootAppPackages))) {
                ArrayList dangerousAppPackages = new ArrayList<>();
                dangerousAppPackages.addAll(Arrays.asList(RootDetectionConstants.dangerousAppPackages));
                if (!rootDetector.hasRootManagementApp(dangerousAppPackages) && !rootDetector.hasRootBinary("su")) {
                    // Property values that count as root: debuggable set to 1, or secure set to 0.
                    HashMap dangerousProps = new HashMap<>();
                    dangerousProps.put("ro.debuggable", "1");
                    dangerousProps.put("ro.secure", "0");
                    try {
                        // getprop output is read in one piece, since the \A delimiter matches only
                        // at the start of input, and then split into lines. An IOException or
                        // empty output (NoSuchElementException) leaves propLines null, and the
                        // property check finds nothing.
                        InputStream inputStream = Runtime.getRuntime().exec("getprop").getInputStream();
                        if (inputStream != null) {
                            propLines = new Scanner(inputStream).useDelimiter("\\A").next().split("\n");
                        }
                    } catch (IOException | NoSuchElementException e1) {
                        e1.printStackTrace();
                    }
                    if (propLines != null) {
                        int length = propLines.length;
                        int propFound = 0;
                        for (; index < length; index++) {
                            String line = propLines[index];
                            for (String key : (Set<String>) dangerousProps.keySet()) {
                                // A line counts when it holds the key and the bracketed bad value
                                // anywhere; for example the line [ro.secure]: [0] holds ro.secure
                                // and [0]. Every line is scanned even after a match.
                                if (line.contains(key)) {
                                    String badValue = android.support.v4.media.SharedHelpers.concat("[", (String) dangerousProps.get(key), "]");
                                    if (line.contains(badValue)) {
                                        FeatureFlags.logInfo(key + " = " + badValue + " detected!");
                                        propFound = 1;
                                    }
                                }
                            }
                        }
                        index = propFound;
                    }
                    // Reached only when no dangerous property was seen or getprop gave nothing.
                    if (index == 0) {
                        String[] mountLines;
                        try {
                            // Mount output is read the same way as getprop; a failure or empty
                            // output leaves mountLines null and counts as no rw mount.
                            InputStream inputStream = Runtime.getRuntime().exec("mount").getInputStream();
                            if (inputStream != null) {
                                mountLines = new Scanner(inputStream).useDelimiter("\\A").next().split("\n");
                            } else {
                                mountLines = null;
                            }
                        } catch (IOException | NoSuchElementException e1) {
                            e1.printStackTrace();
                            mountLines = null;
                        }
                        int rwMountFound;
                        if (mountLines == null) {
                            rwMountFound = 0;
                        } else {
                            // Fields are space-separated, and their layout depends on the SDK
                            // level: above 23 the mount point is field 2 and the options field 5,
                            // at 23 or below fields 1 and 3. Lines with too few fields for that
                            // layout are logged and skipped. Example above 23: /dev/block/dm-0 on
                            // /system type ext4 (ro,seclabel) gives /system and (ro,seclabel).
                            int sdkInt = Build.VERSION.SDK_INT;
                            int length = mountLines.length;
                            rwMountFound = 0;
                            for (int lineIndex = 0; lineIndex < length; lineIndex++) {
                                String line = mountLines[lineIndex];
                                String[] parts = line.split(" ");
                                if (sdkInt <= 23 && parts.length < 4 || sdkInt > 23 && parts.length < 6) {
                                    FeatureFlags.logError("Error formatting mount line: " + line);
                                } else {
                                    String mountPoint;
                                    String mountOptions;
                                    if (sdkInt > 23) {
                                        mountPoint = parts[2];
                                        mountOptions = parts[5];
                                    } else {
                                        mountPoint = parts[1];
                                        mountOptions = parts[3];
                                    }
                                    String[] readOnlyPaths = RootDetectionConstants.readOnlyPaths;
                                    // Exactly seven entries of readOnlyPaths are compared, so the
                                    // array must have at least seven; each matching path has its
                                    // options checked for rw.
                                    for (int pathIndex = 0; pathIndex < 7; pathIndex++) {
                                        String path = readOnlyPaths[pathIndex];
                                        if (mountPoint.equalsIgnoreCase(path)) {
                                            if (Build.VERSION.SDK_INT > 23) {
                                                // Above SDK 23 the options come wrapped in
                                                // parentheses, which are stripped here so
                                                // (ro,seclabel) splits into ro and seclabel.
                                                mountOptions = mountOptions.replace("(", "").replace(")", "");
                                            }
                                            String[] options = mountOptions.split(",");
                                            for (String option : options) {
                                                if (option.equalsIgnoreCase("rw")) {
                                                    FeatureFlags.logInfo(path + " path is mounted with rw permissions! " + line);
                                                    rwMountFound = 1;
                                                    // The break leaves only the option loop; the
                                                    // remaining paths and lines are still scanned, and
                                                    // the flag stays set.
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (rwMountFound == 0) {
                            String buildTags = Build.TAGS;
                            // A build signed with test-keys counts as rooted.
                            if ((buildTags != null && buildTags.contains("test-keys") ? 1 : 0) == 0) {
                                Process process = null;
                                int suFound;
                                whichSu: {
                                    try {
                                        // Any output line from which su counts as found. The
                                        // process is destroyed on both the success and the failure
                                        // path, and any Throwable counts as not found.
                                        process = Runtime.getRuntime().exec(new String[]{"which", "su"});
                                        InputStream inputStream = process.getInputStream();
                                        InputStreamReader reader = new InputStreamReader(inputStream);
                                        suFound = new BufferedReader(reader).readLine() != null ? 1 : 0;
                                    } catch (Throwable e1) {
                                        if (process != null) {
                                            process.destroy();
                                        }
                                        suFound = 0;
                                        break whichSu;
                                    }
                                    process.destroy();
                                }
                                if (suFound == 0) {
                                    // The native check needs RootBeer's native library; if the
                                    // library failed to load, this check counts as clean rather
                                    // than rooted.
                                    boolean libraryLoaded = new RootBeerNative().wasNativeLibraryLoaded();
                                    int nativeRootFound;
                                    if (!libraryLoaded) {
                                        FeatureFlags.logError("We could not load the native library to test for root");
                                        nativeRootFound = 0;
                                    } else {
                                        String[] binaryPaths = RootDetectionConstants.getBinaryPaths();
                                        int length = binaryPaths.length;
                                        String[] suPaths = new String[length];
                                        // suPaths holds one entry per binary path, built from that
                                        // path and su.
                                        for (int pathIndex = 0; pathIndex < length; pathIndex++) {
                                            suPaths[pathIndex] = ProfileUtils.appendStrings(new StringBuilder(), binaryPaths[pathIndex], "su");
                                        }
                                        RootBeerNative rootBeerNative = new RootBeerNative();
                                        try {
                                            rootBeerNative.setLogDebugMessages(true);
                                            // A positive result from the native check means root;
                                            // an UnsatisfiedLinkError from the native call counts
                                            // as clean.
                                            if (rootBeerNative.checkForRoot(suPaths) > 0) {
                                                nativeRootFound = 1;
                                            } else {
                                                nativeRootFound = 0;
                                            }
                                        } catch (UnsatisfiedLinkError e1) {
                                            nativeRootFound = 0;
                                        }
                                    }
                                    // Last check: with the native test clean, the device stays
                                    // unrooted only if no magisk binary is found; finding one
                                    // falls through to rooted = 1.
                                    if (nativeRootFound == 0 && !rootDetector.hasRootBinary("magisk")) {
                                        rooted = 0;
                                        break rootCheck;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            rooted = 1;
        }
        // A rooted device gets a message with an Ok action, and the splash flow goes no further in
        // this class. Otherwise remote config is fetched with the loader's minimum interval, and
        // VersionUpgradeCheck goes with the loader to the completion callback.
        if (rooted != 0) {
            CustomSnackbar.SnackbarUtils.show(this, "This device is Rooted, So you can't proceed . ", -2, "Ok", new ClickDispatcher(this, 1), 224);
        } else {
            try {
                RemoteConfigLoader loader = new RemoteConfigLoader();
                VersionUpgradeCheck versionUpgradeCheck = new VersionUpgradeCheck(loader, this);
                loader.remoteConfig.fetch(loader.minimumFetchInterval).addOnCompleteListener((com.google.android.gms.tasks.OnCompleteListener) new DispatchingCallback(loader, versionUpgradeCheck, 5));
            } catch (Exception e1) {
                // If building the loader or starting the fetch throws, the version check is
                // skipped and the flow goes straight to checkAppUpdate.
                checkAppUpdate();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        ThemeUtils themeUtils = ThemeUtils.instance;
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(R.attr.uiBackgroundColor, typedValue, true);
        int type = typedValue.type;
        // Only a resolved color value is used for the status bar; a theme attribute that resolves
        // to any other type passes -1 instead.
        themeUtils.applyStatusBarColor(this, type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT ? typedValue.data : -1);
    }

    /**
     * Registers one observer per LiveData on both view models, with this activity as lifecycle
     * owner, so callbacks arrive only while the activity is active and stop when it is destroyed.
     * It reads both view models and so needs onRefresh to have run first. Each call adds a new set
     * of observer objects.
     */
    @Override
    public final void onReset() {
        LoginViewModel loginViewModel = this.loginViewModel;
        if (loginViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
            throw null;
        }
        loginViewModel.refreshTokenLiveData.observe(this, new SplashFlowObserver(this, 0));
        SplashViewModel splashViewModel = this.splashViewModel;
        if (splashViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("splashViewModel");
            throw null;
        }
        splashViewModel.preLoginTokenLiveData.observe(this, new SplashConfigObserver(this, 2));
        SplashViewModel splashViewModel2 = this.splashViewModel;
        if (splashViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("splashViewModel");
            throw null;
        }
        splashViewModel2.masterDataLiveData.observe(this, new SplashFlowObserver(this, 1));
        LoginViewModel loginViewModel2 = this.loginViewModel;
        if (loginViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
            throw null;
        }
        loginViewModel2.addressLiveData.observe(this, new SplashFlowObserver(this, 3));
        LoginViewModel loginViewModel3 = this.loginViewModel;
        if (loginViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
            throw null;
        }
        loginViewModel3.userProfileLiveData.observe(this, new SplashConfigObserver(this, 3));
        LoginViewModel loginViewModel4 = this.loginViewModel;
        if (loginViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
            throw null;
        }
        loginViewModel4.userDetailsLiveData.observe(this, new SplashLoginObserver(this, 3));
        LoginViewModel loginViewModel5 = this.loginViewModel;
        if (loginViewModel5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
            throw null;
        }
        loginViewModel5.faqAppInfoLiveData.observe(this, new SplashFlowObserver(this, 4));
        SplashViewModel splashViewModel3 = this.splashViewModel;
        if (splashViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("splashViewModel");
            throw null;
        }
        splashViewModel3.allUrlInfoLiveData.observe(this, new SplashConfigObserver(this, 4));
        SplashViewModel splashViewModel4 = this.splashViewModel;
        if (splashViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("splashViewModel");
            throw null;
        }
        splashViewModel4.supportedLanguagesReadyLiveData.observe(this, new SplashLoginObserver(this, 5));
        SplashViewModel splashViewModel5 = this.splashViewModel;
        if (splashViewModel5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("splashViewModel");
            throw null;
        }
        splashViewModel5.multilingualLiveData.observe(this, new SplashLoginObserver(this, 0));
        SplashViewModel splashViewModel6 = this.splashViewModel;
        if (splashViewModel6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("splashViewModel");
            throw null;
        }
        splashViewModel6.maintenanceLiveData.observe(this, new SplashConfigObserver(this, 0));
        SplashViewModel splashViewModel7 = this.splashViewModel;
        if (splashViewModel7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("splashViewModel");
            throw null;
        }
        splashViewModel7.hideShowLiveData.observe(this, new SplashFlowObserver(this, 5));
        SplashViewModel splashViewModel8 = this.splashViewModel;
        if (splashViewModel8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("splashViewModel");
            throw null;
        }
        splashViewModel8.mobileValidationLiveData.observe(this, new SplashLoginObserver(this, 2));
        SplashViewModel splashViewModel9 = this.splashViewModel;
        if (splashViewModel9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("splashViewModel");
            throw null;
        }
        splashViewModel9.utilityConfigLiveData.observe(this, new SplashConfigObserver(this, 1));
        // baseLiveData is declared on BaseViewModel, so both view models are read through that
        // type for the last two registrations.
        BaseViewModel loginBaseViewModel = this.loginViewModel;
        if (loginBaseViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
            throw null;
        }
        loginBaseViewModel.baseLiveData.observe(this, new SplashLoginObserver(this, 1));
        BaseViewModel splashBaseViewModel = this.splashViewModel;
        if (splashBaseViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("splashViewModel");
            throw null;
        }
        splashBaseViewModel.baseLiveData.observe(this, new SplashFlowObserver(this, 2));
    }

    @Override
    public final void dismissProgressDialog() {
        Dialog dialog = app.util3.AppUtils.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        app.util3.AppUtils.progressDialog = null;
    }

    @Override
    public final void showProgress() {
        // Shows the shared loading dialog for this activity. The fetch methods and the
        // token-refresh route call this before their requests, and dismissProgressDialog closes
        // it.
        app.util3.AppUtils.showLoadingDialog(this);
    }

    public static final class Companion {}
}
