/*
 * Builds and sends the charging API calls: charging history, one charging summary, and an invoice
 * request for a booking. Each public method fills a string map with the selected address's user
 * ID, the logged-in user name and profile fields. It then passes the map to ApiRequest.sendRequest
 * with an action tag. When the reply comes back, ChargingResponseRouter switches on that tag, and
 * createApi hands the router to the base class, so the tags here and the cases there must match
 * exactly.
 */
package app.charging2;

import app.account.UserProfile;
import app.account.UtilityAccount;
import app.address.ServiceAddressHelper;
import app.api2.ApiRequest;
import app.immutable.ProfileManager;
import app.model3.BaseResponseParser;

import app.core2.Preconditions;

import com.pelnelio.scm.application.utils.SharedUser;

import callback.ResultCallback;

import kotlin.Lazy;

import java.util.HashMap;

public final class ChargingRequests extends ApiRequest {
    /**
     * The router is wrapped in a Lazy and read through getValue in createApi, so it is built on
     * demand rather than when this request object is constructed.
     */
    public final Lazy router = (Lazy) Preconditions.lazy(() -> new ChargingResponseRouter());

    public ChargingRequests(ResultCallback callback) {
        super(callback);
    }

    @Override
    public final BaseResponseParser createApi() {
        return (BaseResponseParser) router.getValue();
    }

    /**
     * Requests one page of charging history, with the page and the fixed page size of 20 sent as
     * strings. The profile comes from the caller, so a null profile throws in the map building
     * before any request is sent.
     */
    public final void requestChargingHistory(String identifier, String identifierValue, String page, UserProfile profile) {
        HashMap<String, String> hashMap = new HashMap<>();
        UtilityAccount utilityAccount = ServiceAddressHelper.getSelectedAddress();
        String userId;
        // A missing address and a missing user ID both fall back to an empty string, so the UserID
        // key is always present in the map.
        if (utilityAccount == null || (userId = utilityAccount.getUserId()) == null) {
            userId = "";
        }
        hashMap.put("UserID", userId);
        String userName;
        app.maintenance.UserProfile loginData = SharedUser.getLoginData();
        if (loginData == null || (userName = loginData.userName) == null) {
            userName = "";
        }
        hashMap.put ("UserName" , userName);
        hashMap.put ("Identifier" , identifier);
        hashMap.put ("IdentifierValue" , identifierValue);
        hashMap.put ("Page" , page);
        hashMap.put ("Size" , "20");
        hashMap.put ("ProfileId" , profile.getProfileId());
        hashMap.put ("ProfileType" , profile.getProfileType());
        // The reply is tagged GET_CHARGING_HISTORY, which the router parses as a JSON object into
        // ChargingHistory.
        ApiRequest.sendRequest(this, "https://svc.example/EVAPI/ChargeEV/GetChargingHistory", "GET_CHARGING_HISTORY", hashMap, null, null, false, false, 0, null, false, null, false, 4088, null);
    }

    /**
     * Unlike the history request, this reads the profile from ProfileManager, so a missing profile
     * yields empty ProfileId and ProfileType instead of an exception.
     */
    public final void requestChargingSummary(String bookingId) {
        HashMap<String, String> hashMap = new HashMap<>();
        UtilityAccount utilityAccount = ServiceAddressHelper.getSelectedAddress();
        String userId;
        if (utilityAccount == null || (userId = utilityAccount.getUserId()) == null) {
            userId = "";
        }
        hashMap.put("UserID", userId);
        String userName;
        app.maintenance.UserProfile loginData = SharedUser.getLoginData();
        if (loginData == null || (userName = loginData.userName) == null) {
            userName = "";
        }
        hashMap.put ("UserName" , userName);
        String profileId;
        UserProfile profile = ProfileManager.instance.getProfile();
        if (profile == null || (profileId = profile.getProfileId()) == null) {
            profileId = "";
        }
        hashMap.put ("ProfileId" , profileId);
        // The profile is fetched a second time for its type, and a null profile or a null type
        // both end up as an empty string.
        UserProfile profile1 = ProfileManager.instance.getProfile();
        String profileType = profile1 != null ? profile1.getProfileType() : null;
        hashMap.put("ProfileType", profileType != null ? profileType : "");
        hashMap.put ("BookingId" , bookingId);
        ApiRequest.sendRequest(this, "https://svc.example/EVAPI/ChargeEV/GetChargingSummary", "GET_CHARGING_SUMMARY", hashMap, null, null, false, false, 0, null, false, null, false, 4088, null);
    }

    /**
     * Sends a request tagged SEND_WALLET_INVOICE for a booking; the router passes its reply
     * through as raw text.
     */
    public final void sendWalletInvoice(String bookingId) {
        HashMap<String, String> hashMap = new HashMap<>();
        UtilityAccount utilityAccount = ServiceAddressHelper.getSelectedAddress();
        String userId = utilityAccount != null ? utilityAccount.getUserId() : null;
        // With no selected address or no user ID, String.valueOf turns the null into the text
        // "null". The other two methods send an empty string in that case.
        hashMap.put("UserID", String.valueOf(userId));
        String userName;
        app.maintenance.UserProfile loginData = SharedUser.getLoginData();
        if (loginData == null || (userName = loginData.userName) == null) {
            userName = "";
        }
        hashMap.put ("UserName" , userName);
        String profileId;
        UserProfile profile = ProfileManager.instance.getProfile();
        if (profile == null || (profileId = profile.getProfileId()) == null) {
            profileId = "";
        }
        hashMap.put ("ProfileId" , profileId);
        // Starts empty and is replaced only when a profile with a non-null type exists, which
        // gives the same result as the ternary form in requestChargingSummary.
        String profileType = "";
        String type;
        UserProfile profile1 = ProfileManager.instance.getProfile();
        if (profile1 != null && (type = profile1.getProfileType()) != null) {
            profileType = type;
        }
        hashMap.put("ProfileType", profileType);
        hashMap.put ("BookingId" , bookingId);
        ApiRequest.sendRequest(this, "https://svc.example/EVAPI/ChargeEV/SentInvoice", "SEND_WALLET_INVOICE", hashMap, null, null, false, false, 0, null, false, null, false, 4088, null);
    }
}
