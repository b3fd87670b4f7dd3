/*
 * Sends the profile and account-setting requests for one ResultCallback, each as a POST to a
 * method under the Account API base URL. Every public method fills a HashMap of named parameters
 * and calls post. post tags the request with the string that ProfileRepository.parseResponse later
 * switches on to choose a parser. createApi gives the base ApiRequest the ProfileRepository held
 * in repository$delegate.
 */
package profileservice;

import app.api2.ApiRequest;
import app.core2.Preconditions;
import app.model3.BaseResponseParser;

import callback.ResultCallback;

import kotlin.Lazy;

import java.util.Collections;
import java.util.HashMap;

public final class ProfileViewModel extends ApiRequest {
    /**
     * A Kotlin Lazy whose initializer is RepositoryFactory, which builds a ProfileRepository;
     * createApi reads it through getValue.
     */
    public final Lazy repository$delegate = (Lazy) Preconditions.lazy(RepositoryFactory.INSTANCE);

    public ProfileViewModel(ResultCallback callback) {
        super(callback);
    }

    @Override
    public final BaseResponseParser createApi() {
        return (BaseResponseParser) this.repository$delegate.getValue();
    }

    private static final String ACCOUNT_API = "https://api.gridservice.example/PortalAPI/Account/";

    /**
     * The URL is built by plain concatenation, so ACCOUNT_API must end with a slash:
     * "SetDefaultAccount" becomes ACCOUNT_API + "SetDefaultAccount". The other arguments go to
     * sendPostRequest unchanged for every request.
     */
    private void post(String api, String tag, HashMap<String, Object> params) {
        sendPostRequest(ACCOUNT_API + api, tag, params, Collections.emptyMap(), Collections.emptyMap(), false, true, 1,
                Collections.emptyMap(), true, Collections.emptyMap(), false);
    }

    /** The customer's service accounts and mailing addresses (LOAD_CUSTOMER_INFO_TAG). */
    public final void loadCustomerInfoRequest(String userId, String utilityAccountNumber, String accountNumber, String customerNo) {
        HashMap<String, Object> params = new HashMap<>();
        // Keys are sent exactly as written. This tag routes the reply to ProfileParser or
        // DelhiMumbaiProfileParser, depending on the utility type.
        params.put("UserID", userId);
        params.put("UtilityAccountNumber", utilityAccountNumber);
        params.put("AccountNumber", accountNumber);
        params.put("CustomerNo", customerNo);
        post("GetMyAccountProfile", "LOAD_CUSTOMER_INFO_TAG", params);
    }

    /** The settings of one service account (GET_ACCOUNT_SETTING_INFO). */
    public final void loadCustomerSettings(String userId, String utilityAccountNumber, String accountNumber) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("UserID", userId);
        params.put("UtilityAccountNumber", utilityAccountNumber);
        params.put("AccountNumber", accountNumber);
        // Replies with GET_ACCOUNT_SETTING_INFO are parsed by AccountSettingParser into UsageMeter
        // entries.
        post("GetMyAccountSetting", "GET_ACCOUNT_SETTING_INFO", params);
    }

    /** Saves a service account's settings and nickname (UPDATE_USER_PROFILE_TAG). */
    public final void setAddressProfile(String accountNumber, String userId, String languageCode, boolean isModernStyle,
            int paymentConfig, boolean paperless, boolean isShowGallon, boolean isShowHCF, boolean graphMode,
            String userFont, String nickName, String utilityAccountNumber) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("AccountNumber", accountNumber);
        params.put("UserID", userId);
        params.put("LanguageCode", languageCode);
        // Booleans and the int are boxed into the map, so they are stored as Boolean and Integer,
        // not as strings.
        params.put("IsModernStyle", isModernStyle);
        params.put("PaymentConfig", paymentConfig);
        params.put("Paperless", paperless);
        params.put("IsShowGallon", isShowGallon);
        params.put("IsShowHCF", isShowHCF);
        params.put("GraphMode", graphMode);
        params.put("UserFont", userFont);
        params.put("NickName", nickName);
        params.put("UtilityAccountNumber", utilityAccountNumber);
        // This shares UPDATE_USER_PROFILE_TAG with setDefaultAccountRequest, so replies to both
        // take the same ResponseParser path.
        post("SetMyAccountSetting", "UPDATE_USER_PROFILE_TAG", params);
    }

    /** Makes a service account the default one (UPDATE_USER_PROFILE_TAG). */
    public final void setDefaultAccountRequest(String userId, String accountNumber) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("UserID", userId);
        params.put("AccountNumber", accountNumber);
        post("SetDefaultAccount", "UPDATE_USER_PROFILE_TAG", params);
    }

    /** Unlinks a service account from the user (DELETE_ACCOUNT_INFO_TAG). */
    public final void deleteAccountRequest(String userId, String accountNumber) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("UserID", userId);
        params.put("AccountNumber", accountNumber);
        // Like the update tags, DELETE_ACCOUNT_INFO_TAG is answered through ResponseParser.
        post("DeleteUserAccount", "DELETE_ACCOUNT_INFO_TAG", params);
    }

    /** Changes the e-mail address of one service account (UPDATE_EMAIL_TAG). */
    public final void updateAccountEmail(String userId, String emailId, String accountNumber) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("UserID", userId);
        params.put("EmailID", emailId);
        params.put("AccountNumber", accountNumber);
        post("SetAccountEmail", "UPDATE_EMAIL_TAG", params);
    }

    /** Sets how bills are delivered, for one account or all (UPDATE_BIllING_ADDRESS_TAG). */
    public final void setBillDelivery(String userId, String utilityAccountNumber, String billDelivery, boolean allAccounts, String emailId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("UserID", userId);
        params.put("UtilityAccountNumber", utilityAccountNumber);
        params.put("BillDelivery", billDelivery);
        params.put("IsSelectedAllAccounts", allAccounts);
        params.put("EmailID", emailId);
        // The tag's "BIll" spelling must match ProfileRepository's case label exactly, or the
        // reply falls to buildError.
        post("SetBillDelivery", "UPDATE_BIllING_ADDRESS_TAG", params);
    }
}
