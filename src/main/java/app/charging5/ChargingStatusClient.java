/*
 * Builds form maps for the charging endpoints and sends each through the inherited
 * ApiRequest.sendRequest. Each call passes a tag that ChargingApiDispatcher later uses to pick the
 * response parser. User identity comes from SharedUser, the selected address and ProfileManager,
 * all read at call time. Results arrive through the ResultCallback given to the constructor.
 */
package app.charging5;

import app.account.UserProfile;
import app.account.UtilityAccount;

import app.address.ServiceAddressHelper;

import app.core2.Preconditions;

import app.immutable.ProfileManager;

import app.model3.BaseResponseParser;

import callback.ResultCallback;

import com.pelnelio.scm.application.utils.SharedUser;

import java.util.HashMap;

import app.support.types.Lazy2;


import app.api2.ApiRequest;

/**
 * Requests the charging status of a booking.
 */
public final class ChargingStatusClient extends ApiRequest {

    /**
     * Wraps ChargingApiFactory.FACTORY, whose invoke builds a ChargingApiDispatcher; createApi
     * reads the value through this field rather than constructing a dispatcher itself.
     */
    public final Lazy2 apiLazy = Preconditions.lazy(ChargingApiFactory.FACTORY);

    public ChargingStatusClient(ResultCallback callback) {
        super(callback);
    }

    @Override
    public final BaseResponseParser createApi() {
        // The cast holds because the factory returns a ChargingApiDispatcher, which extends
        // BaseResponseParser.
        return (BaseResponseParser) apiLazy.getValue();
    }

    public final void requestChargingStatus(String bookingId) {
        HashMap<String, Object> map = new HashMap<>();
        UtilityAccount selectedAddress = ServiceAddressHelper.getSelectedAddress();
        // With no selected address the ternary yields null and String.valueOf turns it into the
        // text "null", not an empty string.
        map.put("UserID", String.valueOf(selectedAddress != null ? selectedAddress.getUserId() : null));
        // Stored as a Boolean, the negation of the login state: logged in gives false.
        map.put("IsPreLogin", !SharedUser.isLoggedIn());
        map.put("BookingId", bookingId);
        app.maintenance.UserProfile loginData = SharedUser.getLoginData();
        String str1;
        // The empty string stands in for both missing login data and a null user name, so the key
        // is always present.
        map.put("UserName", (loginData == null || (str1 = loginData.userName) == null) ? "" : str1);
        ProfileManager profileManager = ProfileManager.instance;
        UserProfile profile = profileManager.getSelectedProfile();
        String profileId;
        map.put("ProfileId", (profile == null || (profileId = profile.getProfileId()) == null) ? "" : profileId);
        // The selected profile is fetched a second time here; both ProfileId and ProfileType fall
        // back to the empty string independently.
        UserProfile profile2 = profileManager.getSelectedProfile();
        String profileType;
        map.put("ProfileType", (profile2 == null || (profileType = profile2.getProfileType()) == null) ? "" : profileType);
        // The tag "GET_CHARGER_STATUS" makes the dispatcher parse the reply with
        // ChargingStatusParser into a ChargingSession.
        ApiRequest.sendRequest(this, "https://ev-api.example/EVAPI/ChargeEV/GetChargingStatus",
                "GET_CHARGER_STATUS", map, null, null, false, false, 0, null, false, null, false, 4088, null);
    }

    /** Asks whether the booking's session is already rated; parsed by CheckRatingParser. */
    public final void requestRatingStatus(String bookingId) {
        // Only the booking and user name are sent here; the reply goes to CheckRatingParser via
        // the "CHECK_RATING" tag.
        HashMap<String, Object> map = new HashMap<>();
        map.put("BookingId", bookingId);
        app.maintenance.UserProfile loginData = SharedUser.getLoginData();
        map.put("UserName", (loginData == null || loginData.userName == null) ? "" : loginData.userName);
        ApiRequest.sendRequest(this, "https://ev-api.example/EVAPI/ChargeEV/CheckRating",
                "CHECK_RATING", map, null, null, false, false, 0, null, false, null, false, 4088, null);
    }

    /** Fetches the feedback options offered with a low rating; parsed by FeedbackOptionsParser. */
    public final void requestFeedbackOptions() {
        // An empty map is sent because this endpoint takes no parameters.
        ApiRequest.sendRequest(this, "https://ev-api.example/EVAPI/ChargeEV/GetAllFeedbackOption",
                "GET_ALL_FEEDBACK_OPTION", new HashMap<String, Object>(), null, null, false, false, 0, null, false, null, false, 4088, null);
    }

    /** Sends the rating of a charging session with the chosen option codes and the comment. */
    public final void submitFeedback(String bookingId, int rating, String optionCodes, String comment) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("BookingId", bookingId);
        app.maintenance.UserProfile loginData = SharedUser.getLoginData();
        map.put("UserName", (loginData == null || loginData.userName == null) ? "" : loginData.userName);
        // The rating is sent as text, e.g. 4 becomes "4"; optionCodes and comment are stored as
        // given, without any null fallback.
        map.put("Rating", String.valueOf(rating));
        map.put("FeedbackOptions", optionCodes);
        map.put("Comment", comment);
        // The "SUBMIT_FEEDBACK" tag routes the reply to ApiMessageParser, which returns the body
        // text unparsed.
        ApiRequest.sendRequest(this, "https://ev-api.example/EVAPI/ChargeEV/SubmitFeedback",
                "SUBMIT_FEEDBACK", map, null, null, false, false, 0, null, false, null, false, 4088, null);
    }
}
