/*
 * Keeps the signed-in user's state in the app's preference store and exposes it through static
 * accessors. Login data, user details, app info, tokens and module lists are stored as strings or
 * sets under fixed keys. When an entry is absent they are read back with an empty default such as
 * "{}" or "". The login profile is cached in the static loginData field: within this class only
 * getLoginData fills it and only logout clears it. The selected utility id feeds the many
 * isUtilityTypeX checks and their alias methods, and how it is found depends on whether the user
 * is logged in.
 */
package com.pelnelio.scm.application.utils;

import kotlin.text.StringsKt;
import app.account.TextHolder;
import app.account.UtilityAccount;
import app.address.ServiceAddressDeleter;
import app.address.ServiceAddressHelper;
import app.address.UtilityTableCallable;
import app.faq.FaqContent;
import app.maintenance.UserProfile;
import app.util2.AppUtils;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.collections.ArraysKt;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.galnotec.login.model.EVUserDetails;
import com.pelnelio.scm.module.settings_legal.model.LanguageData;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;


import org.json.JSONObject;

import payment.TimestampedValue;

import kotlin.jvm.internal.Intrinsics;

import app.config2.PreferenceStore;

import logging.ErrorLogger;

public final class SharedUser {
    public static final SharedUser INSTANCE = null;
    /**
     * Holds the same reference as INSTANCE; every member of this class is static, so callers use
     * the class directly rather than through these fields.
     */
    public static final SharedUser instance = INSTANCE;
    public static final SharedUser Companion = INSTANCE;
    /**
     * Cache for the stored login profile; null means not loaded yet or cleared by logout, and
     * getLoginData reloads it on the next access.
     */
    public static UserProfile loginData;
    public static TimestampedValue dataStore;
    /**
     * One shared mutable list; getLanguageList hands out this object itself, so a change made by
     * one caller is seen by every other.
     */
    public static final ArrayList<LanguageData> languageList = new ArrayList<>(0);

    /**
     * Stores the content's JSON text under EV_APP_INFO_DATA, the entry getAppInfoData and
     * getUpdatedTermsInfo parse; logout blanks it and clearLoginPreferences removes it.
     */
    public static final void saveAppInfoData(FaqContent faqAppInfoData) {
        Intrinsics.checkNotNullParameter(faqAppInfoData, "faqAppInfoData");
        PreferenceStore.putSecureString("EV_APP_INFO_DATA", String.valueOf(faqAppInfoData.json));
    }

    /**
     * Stores the details' JSON text under EV_USER_DETAILS, which getUserDetails parses back and
     * logout blanks.
     */
    public static final void saveUserDetails(EVUserDetails evUserDetails) {
        Intrinsics.checkNotNullParameter(evUserDetails, "evUserDetails");
        PreferenceStore.putSecureString("EV_USER_DETAILS", String.valueOf(evUserDetails.getJsonObject()));
    }

    public static final void savePreLoginEncryptionKey(String encryptionKey) {
        Intrinsics.checkNotNullParameter(encryptionKey, "encryptionKey");
        // The entry is written as null first and then given the new key, so the key passed in is
        // the value left stored.
        PreferenceStore.put("com.pelnelio.scm.PRELOGIN_ENCRYPTION_KEY", null);
        PreferenceStore.put("com.pelnelio.scm.PRELOGIN_ENCRYPTION_KEY", encryptionKey);
    }

    public static final void savePreLoginToken(TextHolder preLoginTokenId) {
        Intrinsics.checkNotNullParameter(preLoginTokenId, "preLoginTokenId");
        // Both entries are blanked first; then hint is stored as the token key and label as the
        // token id, the values getPreLoginTokenKey and getPreLoginTokenId return.
        PreferenceStore.putSecureString("com.pelnelio.scm.PRELOGIN_TOKEN_KEY", (String) null);
        PreferenceStore.putSecureString("com.pelnelio.scm.PRELOGIN_TOKENID", (String) null);
        PreferenceStore.putSecureString("com.pelnelio.scm.PRELOGIN_TOKEN_KEY", preLoginTokenId.hint);
        PreferenceStore.putSecureString("com.pelnelio.scm.PRELOGIN_TOKENID", preLoginTokenId.label);
    }

    /**
     * Clears the session in order: tokens, user details and app info are blanked, service
     * addresses are deleted, the user profile table is cleared, and finally the cached selected
     * address and login profile are dropped.
     */
    public static final void logout() {
        try {
            // With touch login enabled the stored session is kept.
            if (PreferenceStore.getBoolean("TOUCHENABBLED")) {
                return;
            }
            PreferenceStore.putSecureString("com.pelnelio.scm.login_token", (String) null);
            PreferenceStore.putSecureString("com.pelnelio.scm.SESSION_TOKEN", (String) null);

            PreferenceStore.putSecureString("EV_USER_DETAILS", (String) null);
            PreferenceStore.putSecureString("EV_APP_INFO_DATA", (String) null);
            // runBlocking on the IO dispatcher makes logout wait until the address deletion has
            // finished before the profile table is cleared.
            BuildersKt.runBlocking(Dispatchers.getIO(), new ServiceAddressDeleter(null));
            UtilityTableCallable callable = UtilityTableCallable.CLEAR_USER_PROFILES;
            // A one-off single-thread executor runs the clear; shutdown still lets the submitted
            // task finish, and future.get blocks until it has.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Future future = executor.submit(callable);
            executor.shutdown();
            try {
                // An interruption or a failure of the clear is only logged, so logout still goes
                // on to reset the cached state below.
                future.get();
            } catch (InterruptedException e) {
                ErrorLogger.log(e);
            } catch (ExecutionException e) {
                ErrorLogger.log(e);
            }

            // Reset last, so the next getLoginData call reads the profile from preferences again
            // instead of returning the old object.
            ServiceAddressHelper.selectedAddress = null;
            loginData = null;
        } catch (Throwable e) {
            // sneakyThrow rethrows the original throwable unchanged, without wrapping it.
            throw sneakyThrow(e);
        }
    }

    /**
     * Removes the remembered login id, password, remember-me flag and saved app info; unlike
     * logout it leaves tokens, user details and the cached profile as they are.
     */
    public static final void clearLoginPreferences() {
        PreferenceStore.removeSecure("loginid");
        PreferenceStore.removeSecure("password");

        PreferenceStore.remove("isrememberme");

        PreferenceStore.removeSecure("EV_APP_INFO_DATA");
    }

    /**
     * Parses the stored JSON on every call; with no entry, EVUserDetails.Companion.fromJson gets
     * an empty JSONObject built from "{}". A parse failure is rethrown unchanged.
     */
    public static final EVUserDetails getUserDetails() {
        try {
            return EVUserDetails.Companion.fromJson(new JSONObject((String) PreferenceStore.getSecure("EV_USER_DETAILS", "{}")));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Rebuilds a FaqContent from the stored app info: CallCenterNo goes to subtitle,
     * IsPolicyUpdated to title, SupportEmail to body, and the parsed object to json so
     * saveAppInfoData can store it again. optString returns "" for a missing key, so absent fields
     * become empty strings.
     */
    public static final FaqContent getAppInfoData() {
        try {
            JSONObject innerJsonObject = new JSONObject((String) PreferenceStore.getSecure("EV_APP_INFO_DATA", "{}"));
            FaqContent appInfoDataContent = new FaqContent();
            String optString = innerJsonObject.optString("CallCenterNo");
            Intrinsics.checkNotNullExpressionValue(optString, "innerJsonObject.optString(\"CallCenterNo\")");
            appInfoDataContent.subtitle = optString;
            optString = innerJsonObject.optString("IsPolicyUpdated");
            Intrinsics.checkNotNullExpressionValue(optString, "innerJsonObject.optString(\"IsPolicyUpdated\")");
            appInfoDataContent.title = optString;
            optString = innerJsonObject.optString("SupportEmail");
            Intrinsics.checkNotNullExpressionValue(optString, "innerJsonObject.optString(\"SupportEmail\")");
            appInfoDataContent.body = optString;
            appInfoDataContent.json = innerJsonObject;
            return appInfoDataContent;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Whether the updated terms were accepted: IsPolicyUpdated of the saved app info ("N" while
     * they wait, "Y" once accepted). A missing entry parses as "{}", so the status is then empty.
     */
    public static final UpdatedTermsInfo getUpdatedTermsInfo() {
        try {
            JSONObject json = new JSONObject((String) PreferenceStore.getSecure("EV_APP_INFO_DATA", "{}"));
            return new UpdatedTermsInfo(json.optString("IsPolicyUpdated"));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /** Status "N": the updated terms are not yet accepted; "Y": accepted. */
    public static final class UpdatedTermsInfo {
        public final String status;

        public UpdatedTermsInfo(String status) {
            this.status = status;
        }
    }

    /**
     * Loads the profile from preferences on the first call and caches it in loginData; later calls
     * return the cached object until logout sets the field back to null.
     */
    public static final UserProfile getLoginData() {
        if (loginData == null) {
            loginData = loadLoginData();
        }
        return loginData;
    }

    /**
     * This getter and the next five are aliases that all return the cached profile from
     * getLoginData.
     */
    public static final UserProfile getUserProfile() {
        return getLoginData();
    }

    public static final UserProfile getUser() {
        return getLoginData();
    }

    public static final UserProfile getCurrentUser() {
        return getLoginData();
    }

    public static final UserProfile getLoginUser() {
        return getLoginData();
    }

    public static final UserProfile getLoginDetails() {
        return getLoginData();
    }

    public static final UserProfile currentLoginData() {
        return getLoginData();
    }

    /** Reads the saved login data again (the cache is left to the caller). */
    public static final UserProfile readLoginData() {
        return loadLoginData();
    }

    /**
     * Parses the profile JSON under KEY_LOGIN_DATA_DATA on every call, without touching loginData;
     * an absent entry becomes an empty JSONObject from "{}".
     */
    public static final UserProfile loadLoginData() {
        try {
            return UserProfile.Companion.fromJson(new JSONObject((String) PreferenceStore.getSecure("com.pelnelio.scm.KEY_LOGIN_DATA_DATA", "{}")));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Before login the stored SELECTED_UTILITY_ID is used, defaulting to 0. After login the
     * selected service address's utility id takes precedence, and without an address the stored id
     * is used with a default of 3. Example: logged in with no address and no stored id gives 3;
     * logged out with nothing stored gives 0.
     */
    public static final int getSelectedUtilityId() {
        int i;
        if (!isLoggedIn()) {
            i = ((Number) PreferenceStore.get("SELECTED_UTILITY_ID", 0)).intValue();
            return i;
        } else {
            UtilityAccount selectedUtility = ServiceAddressHelper.getSelectedAddress();
            if (selectedUtility != null) {
                return selectedUtility.getUtilityId();
            }
            return ((Number) PreferenceStore.get("SELECTED_UTILITY_ID", Integer.valueOf(3))).intValue();
        }
    }

    // Resets, increments or starts the stored session counter for the given id.
    public static final void getChargingSessionCount(String transactionId, boolean isSessionActive) {
        // The counters are kept as a Gson-serialized map from transaction id to count under
        // EV_CHARGING_SESSION_COUNT.
        Type type = new TypeToken<HashMap<String, Integer>>() {}.getType();

        HashMap<String, Integer> hashMap = null;
        // With nothing stored, the default "" parses to null in Gson, so the null check below
        // starts from a fresh empty map.
        Object fromJson = new Gson().fromJson((String) PreferenceStore.get("EV_CHARGING_SESSION_COUNT", ""), type);
        if (fromJson != null) {
            hashMap = (HashMap) fromJson;
        }

        if (hashMap == null) {
            hashMap = new HashMap<>();
        }

        // Example: with {"t1":2} stored, an active session resets t1 to 0 and an inactive one
        // raises it to 3. A new id t2 starts at 1 whatever isSessionActive is.
        if (hashMap.containsKey(transactionId) && isSessionActive) {
            hashMap.put(transactionId, 0);
        } else if (hashMap.containsKey(transactionId)) {
            Integer orDefault = hashMap.get(transactionId);
            Intrinsics.checkNotNull(orDefault);
            hashMap.put(transactionId, orDefault + 1);
        } else {
            hashMap.put(transactionId, 1);
        }

        // The whole map is serialized and written back, so each call rewrites every counter, not
        // only the one changed.
        PreferenceStore.put("EV_CHARGING_SESSION_COUNT", new Gson().toJson(hashMap));
        Object fromJson2 = new Gson().fromJson((String) PreferenceStore.get("EV_CHARGING_SESSION_COUNT", ""), type);
        Intrinsics.checkNotNullExpressionValue(((HashMap) fromJson2).toString(),
                "Gson().fromJson<HashMap<\u2026\n            ).toString()");

        GlobalAccess.GlobalAccessCompanion companion = GlobalAccess.Companion;
        Intrinsics.checkNotNull(GlobalAccess.appContext);
    }

    /**
     * True only when a selected address exists and its default payment type equals "0"; with no
     * address the value is null, and StringsKt.equals of null against "0" gives false.
     */
    public static final boolean isUtilityCodeZero() {
        String defaultPaymentType;
        UtilityAccount selectedUtility = ServiceAddressHelper.getSelectedAddress();
        if (selectedUtility != null) {
            defaultPaymentType = selectedUtility.getDefaultPaymentType();
        } else {
            defaultPaymentType = null;
        }
        return StringsKt.equals(defaultPaymentType, "0", false);
    }

    /**
     * Each isUtilityTypeX check compares getSelectedUtilityId with one fixed value, so it follows
     * the login-dependent rules there, including the defaults 0 and 3.
     */
    public static final boolean isUtilityTypeFour() {
        if (getSelectedUtilityId() == 4) {
            return true;
        }
        return false;
    }

    /**
     * Changes only the stored fallback; while the user is logged in with a selected address,
     * getSelectedUtilityId still returns that address's utility id.
     */
    public static final void setSelectedUtilityId(int utilityId) {
        PreferenceStore.put("SELECTED_UTILITY_ID", utilityId);
    }

    /**
     * The set is stored under a key that AppUtils.withSewPrefix derives from the utility code, the
     * same key getModuleList reads. String.valueOf turns a null code into the text "null", which
     * then becomes part of the key.
     */
    public static final void saveModuleList(HashSet<String> moduleList, String utilityCode) {
        Intrinsics.checkNotNullParameter(moduleList, "moduleList");
        PreferenceStore.put(AppUtils.withSewPrefix(String.valueOf(utilityCode)), (HashSet) moduleList);
    }

    public static final String getFirstTimeLanguage() {
        return (String) PreferenceStore.get("CONFIG_FIRST_TIME_LANGUAGE", "");
    }

    public static final String getEncryptionKey() {
        return (String) PreferenceStore.getSecure("ENC_KEY", "");
    }

    public static final String getSessionToken() {
        return (String) PreferenceStore.getSecure("com.pelnelio.scm.SESSION_TOKEN", "");
    }

    public static final String getPreLoginTokenKey() {
        return (String) PreferenceStore.getSecure("com.pelnelio.scm.PRELOGIN_TOKEN_KEY", "");
    }

    public static final String getPreLoginTokenId() {
        return (String) PreferenceStore.getSecure("com.pelnelio.scm.PRELOGIN_TOKENID", "");
    }

    public static final String getPreLoginEncryptionKey() {
        return (String) PreferenceStore.getSecure("PRELOGIN_ENC_KEY", "");
    }

    /**
     * Reads the set saved by saveModuleList for the same utility code, or a new empty set when
     * none was saved.
     */
    public static final HashSet<String> getModuleList(String utilityCode) {
        return (HashSet<String>) PreferenceStore.get(AppUtils.withSewPrefix(String.valueOf(utilityCode)), new HashSet<>());
    }

    public static final String getSelectedUtility() {
        return PreferenceStore.getString("SELECTED_UTILITY");
    }

    public static final String getSelectedUtilityType() {
        return (String) PreferenceStore.get("SELECTED_UTILITY_TYPE", "");
    }

    /**
     * Reads the stored login flag, false when it was never set; no method in this class writes
     * this flag.
     */
    public static final boolean isLoggedIn() {
        return (Boolean) PreferenceStore.get("com.pelnelio.scm.login_ISLoggedIn", Boolean.FALSE);
    }

    public static final boolean isUtilityTypeFive() {
        if (getSelectedUtilityId() == 5) {
            return true;
        }
        return false;
    }

    public static final boolean isUtilityTypeSeven() {
        if (getSelectedUtilityId() == 7) {
            return true;
        }
        return false;
    }

    public static final boolean isUtilityTypeSix() {
        if (getSelectedUtilityId() == 6) {
            return true;
        }
        return false;
    }

    /**
     * True for ids 1, 2 and 3; 0 and any id from 4 upward give false.
     */
    public static final boolean isUtilityTypeInRange() {
        if (ArraysKt.contains(new Integer[]{1, 2, 3}, getSelectedUtilityId())) {
            return true;
        }
        return false;
    }

    public static final boolean isUtilityTypeOne() {
        if (getSelectedUtilityId() == 1) {
            return true;
        }
        return false;
    }

    public static final boolean isUtilityTypeEight() {
        if (getSelectedUtilityId() == 8) {
            return true;
        }
        return false;
    }

    // Other names callers use for the checks and values above; each hands on to the one it
    // stands for (the API base each caller picks shows which utility type it means).

    public static final boolean isUtilityTypeTwo() { return getSelectedUtilityId() == 2; }
    public static final boolean isUtilityTypeThree() { return getSelectedUtilityId() == 3; }
    public static final boolean isReferralUtility() { return isUtilityTypeOne(); }
    public static final boolean isRewardsEnabled() { return isUtilityTypeOne(); }
    public static final boolean isProgramInfoEnabled() { return isUtilityTypeOne(); }
    public static final boolean isSolarUser() { return isUtilityTypeFour(); }
    public static final boolean isSolar() { return isUtilityTypeFour(); }
    public static final boolean isSolarPortal() { return isUtilityTypeFour(); }
    public static final boolean usesSolarApi() { return isUtilityTypeFour(); }
    public static final boolean isUtilityTypeSolar() { return isUtilityTypeFour(); }
    public static final boolean isGeolocationPortal() { return isUtilityTypeFour(); }
    public static final boolean isHeaderPortal() { return isUtilityTypeFive(); }
    public static final boolean isNorthUser() { return isUtilityTypeFive(); }
    public static final boolean isNorth() { return isUtilityTypeFive(); }
    public static final boolean isNorthRegionUser() { return isUtilityTypeFive(); }
    public static final boolean isDistributionBUser() { return isUtilityTypeFive(); }
    public static final boolean isNetworkUser() { return isUtilityTypeFive(); }
    public static final boolean isDistrictUser() { return isUtilityTypeFive(); }
    public static final boolean isRegionBPortal() { return isUtilityTypeFive(); }
    public static final boolean usesDistributionApi() { return isUtilityTypeFive(); }
    public static final boolean usesDdlApi() { return isUtilityTypeFive(); }
    public static final boolean usesMonthYearFormat() { return isUtilityTypeFive(); }
    public static final boolean isTrackingEnabled() { return isUtilityTypeFive(); }
    public static final boolean isAnalyticsEnabled() { return isUtilityTypeFive(); }
    /** The payment summary shows the document number, transaction id, time and receipt link (the receipt extras come for type five). */
    public static final boolean showsTransactionDetails() { return isUtilityTypeFive(); }
    public static final boolean isCentralUser() { return isUtilityTypeSix(); }
    public static final boolean isCentral() { return isUtilityTypeSix(); }
    public static final boolean isCentralRegionUser() { return isUtilityTypeSix(); }
    public static final boolean isDistributionAUser() { return isUtilityTypeSix(); }
    public static final boolean isDistributionUser() { return isUtilityTypeSix(); }
    public static final boolean isRegionAPortal() { return isUtilityTypeSix(); }
    public static final boolean usesGridApi() { return isUtilityTypeSix(); }
    public static final boolean usesCdApi() { return isUtilityTypeSix(); }
    public static final boolean isAccountPortal() { return isUtilityTypeSix(); }
    public static final boolean isAlternateUtility() { return isUtilityTypeSix(); }
    /**
     * Follows isAlternateUtility, so it is true only when the selected utility id is 6.
     */
    public static final boolean useAlternateTimeFormat() { return isAlternateUtility(); }
    public static final boolean isEvUser() { return isUtilityTypeSeven(); }
    public static final boolean isEv() { return isUtilityTypeSeven(); }
    public static final boolean isEvPortal() { return isUtilityTypeSeven(); }
    public static final boolean isEastRegionUser() { return isUtilityTypeSeven(); }
    public static final boolean usesEvApi() { return isUtilityTypeSeven(); }
    public static final boolean isGalnoTec() { return isUtilityTypeSeven(); }
    public static final boolean keepsLegalPageBackground() { return isUtilityTypeSeven(); }
    public static final boolean isUserLoggedIn() { return isLoggedIn(); }
    public static final boolean isBillingAddressEnabled() { return isLoggedIn(); }
    public static final boolean loadUser() { return isLoggedIn(); }
    /**
     * The inverse of isLoggedIn; isGuestUser below applies the same test.
     */
    public static final boolean isPreLogin() { return !isLoggedIn(); }
    public static final boolean isGuestUser() { return !isLoggedIn(); }
    public static final int getUtilityId() { return getSelectedUtilityId(); }
    public static final int getUtility() { return getSelectedUtilityId(); }
    public static final int getSelectedAccountIndex() { return getSelectedUtilityId(); }
    public static final int getUtilityTypeId() { return getSelectedUtilityId(); }
    public static final UserProfile getUserDetail() { return getLoginData(); }
    public static final UserProfile getUserInfo() { return getLoginData(); }
    public static final UserProfile getAccountInfo() { return getLoginData(); }
    public static final UserProfile getInfoSharedUser() { return getLoginData(); }
    /**
     * Returns the ENC_KEY value, the same value getSecretKey returns.
     */
    public static final String getAuthToken() { return getEncryptionKey(); }
    /** The chat page's anti-forgery token is the signed-in session's token. */
    public static final String getXsrfToken() { return getSessionToken(); }
    public static final String getSecretKey() { return getEncryptionKey(); }
    /**
     * Reads the PRELOGIN_ENC_KEY entry through getPreLoginEncryptionKey.
     */
    public static final String getPreLoginToken() { return getPreLoginEncryptionKey(); }
    public static final String getLoginPassword() { return (String) PreferenceStore.getSecure("password", ""); }
    public static final String getUserToken() { return (String) PreferenceStore.getSecure("password", ""); }
    /**
     * Returns the shared static list itself, not a copy.
     */
    public static final ArrayList<LanguageData> getLanguageList() { return languageList; }

    /** Skipped unless the configuration enables several utilities per user. */
    public static final boolean isUtilityCheckSkipped() {
        return !PreferenceStore.getBoolean("MULTI_UTILITY_ENABLED");
    }

    /**
     * Returns "" only when getLoginData gives null; otherwise it returns the loaded profile's
     * userId as it is.
     */
    public static final String getUserId() {
        UserProfile user = getLoginData();
        return user != null ? user.userId : "";
    }

    public static final String getEmailId() {
        UserProfile user = getLoginData();
        return user != null ? user.emailId : "";
    }

    /** Signs out: the stored session and cached user data are cleared (see logout). */
    public static final void clearUserData() {
        logout();
    }

    /** The master data carries the pre-login token pair the next request sends. */
    public static final void saveMasterData(TextHolder masterData) {
        savePreLoginToken(masterData);
    }

    public static final void saveFaqContent(FaqContent content) {
        saveAppInfoData(content);
    }

    public static final void saveEvUserDetails(EVUserDetails details) {
        saveUserDetails(details);
    }

    public static final void setEvUserDetails(EVUserDetails details) {
        saveUserDetails(details);
    }

    public static final EVUserDetails getEvUserDetails() {
        return getUserDetails();
    }

    public static final EVUserDetails getEvUser() {
        return getUserDetails();
    }

    /**
     * Writes to the plain preference store, not to the secure store used for tokens and user data.
     */
    public static final void setStringPref(String key, String value) {
        PreferenceStore.put(key, value);
    }

    /**
     * Sets the value that getFirstTimeLanguage reads, where "" means unset.
     */
    public static final void setFirstTimeLanguage(String languageCode) {
        PreferenceStore.put("CONFIG_FIRST_TIME_LANGUAGE", languageCode);
    }

    /**
     * Delegates to getChargingSessionCount; see the reset, increment and start example there.
     */
    public static final void updateChargingSessionCount(String transactionId, boolean isSessionActive) {
        getChargingSessionCount(transactionId, isSessionActive);
    }

    /**
     * Same storage as saveModuleList, with key used as the utility code.
     */
    public static final void savePushModules(HashSet<String> moduleList, String key) {
        saveModuleList(moduleList, key);
    }

    public static final HashSet<String> getPushModules(String key) {
        return getModuleList(key);
    }

    /**
     * The cast to T is erased at run time, so the throwable is thrown as it is, without being
     * wrapped or declared. The RuntimeException return type only lets callers write throw
     * sneakyThrow(e), and the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
