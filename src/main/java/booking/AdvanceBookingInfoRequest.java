/*
 * Builds and sends two booking queries: the advance booking info for one charging point, and one
 * page of the user's cancelled bookings. Each method fills a string map with the user id from the
 * selected service address, the login user name and the selected profile's id and type. It then
 * adds its own fields and calls ApiRequest.sendRequest with a request tag. The reply is parsed by
 * the BookingResponseHandler that createApi supplies, which picks its parsing step from that same
 * tag, so these tag strings must match the cases in its parseResponse.
 */
package booking;

import app.account.UtilityAccount;

import app.address.ServiceAddressHelper;

import app.core2.Preconditions;

import callback.ResultCallback;

import com.pelnelio.scm.application.utils.SharedUser;

import java.util.HashMap;

import app.api2.ApiRequest;

import app.model3.BaseResponseParser;

import app.immutable.ProfileManager;

import kotlin.Lazy;

import app.booking3.EvseStation;

import app.maintenance.UserProfile;

public final class AdvanceBookingInfoRequest extends ApiRequest {
    /**
     * Holds the response parser: ResponseHandlerFactory.INSTANCE builds a BookingResponseHandler
     * when invoked, and createApi reads it through getValue.
     */
    public final Lazy responseFactory = (Lazy) Preconditions.lazy(ResponseHandlerFactory.INSTANCE);

    public AdvanceBookingInfoRequest(ResultCallback resultCallback) {
        super(resultCallback);
    }

    /**
     * Sends the common user fields plus the station's EVSE and connector codes under the tag
     * GET_ADVANCE_BOOKING_INFO.
     */
    public final void requestAdvanceBookingInfo(EvseStation evseStation) {
        HashMap hashMap = new HashMap();
        UtilityAccount selectedAddress = ServiceAddressHelper.getSelectedAddress();
        hashMap.put("UserID", String.valueOf(selectedAddress != null ? selectedAddress.getUserId() : null));
        UserProfile loginData = SharedUser.getLoginData();
        String profileTypeValue = "";
        String userName;
        // A missing login or user name is sent as an empty string rather than left out, so the map
        // always has a UserName entry.
        if (loginData == null || (userName = loginData.userName) == null) {
            userName = "";
        }
        hashMap.put("UserName", userName);
        hashMap.put("EvseId", evseStation.getEvseCode());
        hashMap.put("ConnectorId", evseStation.getConnectorCode());
        ProfileManager profileManager = ProfileManager.INSTANCE;
        app.account.UserProfile selectedProfile = profileManager.getSelectedProfile();
        String profileId;
        // With no selected profile, or a profile without an id, ProfileId is sent empty.
        if (selectedProfile == null || (profileId = selectedProfile.getProfileId()) == null) {
            profileId = "";
        }
        hashMap.put("ProfileId", profileId);
        app.account.UserProfile currentProfile = profileManager.getSelectedProfile();
        String profileType;
        // profileTypeValue keeps its empty default unless the selected profile has a type.
        if (currentProfile != null && (profileType = currentProfile.getProfileType()) != null) {
            profileTypeValue = profileType;
        }
        hashMap.put("ProfileType", profileTypeValue);
        ApiRequest.sendRequest(this, "https://api.example/EVAPI/Booking/GetAdvanceBooking", "GET_ADVANCE_BOOKING_INFO", hashMap, null, null, false, false, 0, null, false, null, false, 4088, null);
    }

    /**
     * Asks for the user's cancelled bookings between startTime and endTime, one page at a time
     * (pageIndex from 0); the reply is routed by the tag "GET_ALL_CANCELLED_BOOKINGS".
     */
    public final void requestCancelledBookings(String startTime, String endTime, int pageIndex) {
        HashMap hashMap = new HashMap();
        UtilityAccount selectedAddress = ServiceAddressHelper.getSelectedAddress();
        hashMap.put("UserID", String.valueOf(selectedAddress != null ? selectedAddress.getUserId() : null));
        UserProfile loginData = SharedUser.getLoginData();
        String userName;
        if (loginData == null || (userName = loginData.userName) == null) {
            userName = "";
        }
        hashMap.put("UserName", userName);
        app.account.UserProfile selectedProfile = ProfileManager.INSTANCE.getSelectedProfile();
        String profileId;
        if (selectedProfile == null || (profileId = selectedProfile.getProfileId()) == null) {
            profileId = "";
        }
        hashMap.put("ProfileId", profileId);
        String profileType;
        // Reuses the profile read above, so ProfileId and ProfileType come from the same
        // selection.
        if (selectedProfile == null || (profileType = selectedProfile.getProfileType()) == null) {
            profileType = "";
        }
        hashMap.put("ProfileType", profileType);
        hashMap.put("StartTime", startTime);
        hashMap.put("EndTime", endTime);
        // The page number is sent as text; for example, pageIndex 2 becomes "2".
        hashMap.put("PageIndex", String.valueOf(pageIndex));
        ApiRequest.sendRequest(this, "https://ev-api.example/EVAPI/Booking/GetAllCancelledBookings", "GET_ALL_CANCELLED_BOOKINGS", hashMap, null, null, false, false, 0, null, false, null, false, 4088, null);
    }

    @Override
    public final BaseResponseParser createApi() {
        // Hands over the handler held in responseFactory; its parseResponse chooses the parsing
        // step from the request tag.
        return (BaseResponseParser) this.responseFactory.getValue();
    }
}
