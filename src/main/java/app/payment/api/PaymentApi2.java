/*
 * Sends payment and wallet requests through the ApiRequest base class. Each method fills a HashMap
 * of form fields from the logged-in user in SharedUser and the profile in ProfileManager, and for
 * some calls from the selected service address. It then passes the map, an endpoint and a tag to
 * ApiRequest.sendRequest. Three methods take the tag from the caller and the rest use a fixed one.
 * Missing user names and profile fields are sent as empty strings.
 */
package app.payment.api;

import app.account.UserProfile;
import app.account.UtilityAccount;
import app.address.ServiceAddressHelper;
import app.api2.ApiRequest;
import callback.ResultCallback;
import app.immutable.ProfileManager;
import app.model3.BaseResponseParser;
import app.util2.NumberFormatUtil;

import app.core2.Preconditions;

import com.pelnelio.scm.application.utils.SharedUser;

import app.support.types.Lazy2;

import java.util.HashMap;

public final class PaymentApi2 extends ApiRequest {
    /**
     * Wraps PaymentApiFactory.INSTANCE with Preconditions.lazy; createApi casts its value to
     * BaseResponseParser, so the factory's product must be one.
     */
    public final Lazy2 serviceLazy;

    public PaymentApi2(ResultCallback resultCallback) {
        super(resultCallback);
        this.serviceLazy = Preconditions.lazy(PaymentApiFactory.INSTANCE);
    }

    @Override
    public final BaseResponseParser createApi() {
        return (BaseResponseParser) this.serviceLazy.getValue();
    }

    /**
     * Uses the fixed tag CHECK_PAYTM_BALANCE; proposedAmount goes through
     * NumberFormatUtil.Formatter.formatAmount with 2 before it is sent.
     */
    public final void checkPaytmBalance(String deviceId, String proposedAmount) {
        HashMap hashMap = new HashMap();
        SharedUser sharedUser = SharedUser.INSTANCE;
        app.maintenance.UserProfile loginData = SharedUser.getLoginData();
        String userName;
        // A missing login and a null user name both leave userid as the empty string, and the same
        // guard recurs in every method below.
        if (loginData == null || (userName = loginData.userName) == null) {
            userName = "";
        }
        hashMap.put("userid", userName);
        hashMap.put("deviceId", deviceId);
        hashMap.put("proposedAmount", NumberFormatUtil.Formatter.formatAmount(proposedAmount, 2));

        // 4088 is the bitmask of trailing parameters left at their defaults
        ApiRequest.sendRequest(this, "https://ev-service.example/EVPaymentAPI/api/1/Paytm/PaytmCheckBalance",
                "CHECK_PAYTM_BALANCE", hashMap, null, null, false, false, 0, null, false, null, false, 4088, null);
    }

    /**
     * The first argument is the request tag and the second is the device id. Field names here are
     * capitalised, unlike the EVPaymentAPI calls, and the request goes to the EVAPI path.
     */
    public final void getWalletDetails(String str, String str2) {
        HashMap hashMap = new HashMap();
        UtilityAccount selectedAddress = ServiceAddressHelper.getSelectedAddress();
        // With no selected address, String.valueOf receives null and UserID is sent as the text
        // "null".
        hashMap.put("UserID", String.valueOf(selectedAddress != null ? selectedAddress.getUserId() : null));
        SharedUser sharedUser = SharedUser.INSTANCE;
        app.maintenance.UserProfile loginData = SharedUser.getLoginData();
        String str3 = "";
        String str4;
        if (loginData == null || (str4 = loginData.userName) == null) {
            str4 = "";
        }
        hashMap.put("UserName", str4);
        ProfileManager profileManager = ProfileManager.INSTANCE;
        UserProfile userProfile = profileManager.getUserProfile();
        String str5;
        // An absent profile or a null id gives an empty ProfileId; the profile type is read
        // through a second getUserProfile call with the same guard.
        if (userProfile == null || (str5 = userProfile.getProfileId()) == null) {
            str5 = "";
        }
        hashMap.put("ProfileId", str5);
        UserProfile userProfile2 = profileManager.getUserProfile();
        String profileType;
        if (userProfile2 != null && (profileType = userProfile2.getProfileType()) != null) {
            str3 = profileType;
        }
        hashMap.put("ProfileType", str3);
        hashMap.put("DeviceId", str2);
        ApiRequest.sendRequest(this, "https://ev-service.example/EVAPI/PaymentEV/GetWalletDetails", str, hashMap, null,
                null, false, false, 0, null, false, null, false, 4088, null);
    }

    /**
     * Sends the same UserID, UserName, ProfileId and ProfileType fields as getWalletDetails, with
     * no DeviceId, under the caller's tag.
     */
    public final void getAllPublicPaymentMethods(String str) {
        HashMap hashMap = new HashMap();
        UtilityAccount selectedAddress = ServiceAddressHelper.getSelectedAddress();
        hashMap.put("UserID", String.valueOf(selectedAddress != null ? selectedAddress.getUserId() : null));
        SharedUser sharedUser = SharedUser.INSTANCE;
        app.maintenance.UserProfile loginData = SharedUser.getLoginData();
        String str2 = "";
        String str3;
        if (loginData == null || (str3 = loginData.userName) == null) {
            str3 = "";
        }
        hashMap.put("UserName", str3);
        ProfileManager profileManager = ProfileManager.INSTANCE;
        UserProfile userProfile = profileManager.getUserProfile();
        String str4;
        if (userProfile == null || (str4 = userProfile.getProfileId()) == null) {
            str4 = "";
        }
        hashMap.put("ProfileId", str4);
        UserProfile userProfile2 = profileManager.getUserProfile();
        String profileType;
        if (userProfile2 != null && (profileType = userProfile2.getProfileType()) != null) {
            str2 = profileType;
        }
        hashMap.put("ProfileType", str2);
        ApiRequest.sendRequest(this, "https://ev-service.example/EVAPI/PaymentEV/GetAllPublicPaymentMethods", str,
                hashMap, null, null, false, false, 0, null, false, null, false, 4088, null);
    }

    /**
     * Sends userid, a fixed platformType of Android and profileId, but no profile type, under the
     * tag GET_OPEL_INITIATE_PARAMS.
     */
    public final void getOpelInitiateParams() {
        HashMap hashMap = new HashMap();
        SharedUser sharedUser = SharedUser.INSTANCE;
        app.maintenance.UserProfile loginData = SharedUser.getLoginData();
        String str = "";
        String str2;
        if (loginData == null || (str2 = loginData.userName) == null) {
            str2 = "";
        }
        hashMap.put("userid", str2);
        hashMap.put("platformType", "Android");
        UserProfile userProfile = ProfileManager.INSTANCE.getUserProfile();
        String profileId;
        if (userProfile != null && (profileId = userProfile.getProfileId()) != null) {
            str = profileId;
        }
        hashMap.put("profileId", str);

        ApiRequest.sendRequest(this, "https://ev-service.example/EVPaymentAPI/api/1/OPEL/GetOpelInitiateParams",
                "GET_OPEL_INITIATE_PARAMS", hashMap, null, null, false, false, 0, null, false, null, false, 4088, null);
    }

    /**
     * Sends userid, profileId and profileType in lower camel case under the tag
     * GET_PENDING_PAYMENTS.
     */
    public final void getPendingPayments() {
        HashMap hashMap = new HashMap();
        SharedUser sharedUser = SharedUser.INSTANCE;
        app.maintenance.UserProfile loginData = SharedUser.getLoginData();
        String str = "";
        String str2;
        if (loginData == null || (str2 = loginData.userName) == null) {
            str2 = "";
        }
        hashMap.put("userid", str2);
        ProfileManager profileManager = ProfileManager.INSTANCE;
        UserProfile userProfile = profileManager.getUserProfile();
        String str3;
        if (userProfile == null || (str3 = userProfile.getProfileId()) == null) {
            str3 = "";
        }
        hashMap.put("profileId", str3);
        UserProfile userProfile2 = profileManager.getUserProfile();
        String profileType;
        if (userProfile2 != null && (profileType = userProfile2.getProfileType()) != null) {
            str = profileType;
        }
        hashMap.put("profileType", str);

        ApiRequest.sendRequest(this, "https://ev-service.example/EVPaymentAPI/api/1/BillDesk/GetPendingPayments",
                "GET_PENDING_PAYMENTS", hashMap, null, null, false, false, 0, null, false, null, false, 4088, null);
    }

    /**
     * Pays a pending balance of a charging session; tag names the wallet it is paid from
     * ("PAY_PENDING_BALANCE_PAYTM" or "PAY_PENDING_BALANCE_EZ_CARD") and is the tag the callback
     * receives. Field names are lower camel case like the other EVPaymentAPI calls.
     */
    public final void payPendingBalance(String tag, String amount, String bookingId) {
        HashMap hashMap = new HashMap();
        app.maintenance.UserProfile loginData = SharedUser.getLoginData();
        String userName;
        if (loginData == null || (userName = loginData.userName) == null) {
            userName = "";
        }
        hashMap.put("userid", userName);
        UserProfile userProfile = ProfileManager.INSTANCE.getUserProfile();
        String profileId;
        if (userProfile == null || (profileId = userProfile.getProfileId()) == null) {
            profileId = "";
        }
        hashMap.put("profileId", profileId);
        // A null booking id or amount is sent as an empty string, and the amount is not passed
        // through formatAmount as it is in checkPaytmBalance.
        hashMap.put("bookingId", bookingId == null ? "" : bookingId);
        hashMap.put("amount", amount == null ? "" : amount);
        // Only the exact tag PAY_PENDING_BALANCE_PAYTM selects Paytm, and any other tag, including
        // null, sends EZCard. Calling equals on the literal keeps a null tag from throwing.
        hashMap.put("wallet", "PAY_PENDING_BALANCE_PAYTM".equals(tag) ? "Paytm" : "EZCard");
        ApiRequest.sendRequest(this, "https://ev-service.example/EVPaymentAPI/api/1/BillDesk/PayPendingBalance",
                tag, hashMap, null, null, false, false, 0, null, false, null, false, 4088, null);
    }
}
