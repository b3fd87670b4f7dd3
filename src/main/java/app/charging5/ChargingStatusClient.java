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

import lazy.Lazy2;

import login.LoginData;

import network.BaseApiClient;

/**
 * Requests the charging status of a booking.
 */
public final class ChargingStatusClient extends BaseApiClient {

    /**
     * Dispatcher is built on first use and reused for every request from this client.
     */
    public final Lazy2 apiLazy = (Lazy2) Preconditions.lazy(ChargingApiFactory.FACTORY);

    public ChargingStatusClient(ResultCallback callback) {
        super(callback);
    }

    @Override
    public final BaseResponseParser createApi() {
        return (BaseResponseParser) apiLazy.getValue();
    }

    public final void requestChargingStatus(String bookingId) {
        HashMap<String, Object> map = new HashMap<>();
        UtilityAccount selectedAddress = ServiceAddressHelper.getSelectedAddress();
        // With no selected address the value is the text "null", not an empty entry.
        map.put("UserID", String.valueOf(selectedAddress != null ? selectedAddress.getUserId() : null));
        // Pre-login flag is the inverse of the current login state.
        map.put("IsPreLogin", !SharedUser.isLoggedIn());
        map.put("BookingId", bookingId);
        LoginData loginData = SharedUser.getLoginData();
        String str1;
        // Missing login data or user name sends an empty string.
        map.put("UserName", (loginData == null || (str1 = loginData.userName) == null) ? "" : str1);
        ProfileManager profileManager = ProfileManager.instance;
        UserProfile profile = profileManager.getSelectedProfile();
        String profileId;
        // Profile is read twice; each field falls back to an empty string when absent.
        map.put("ProfileId", (profile == null || (profileId = profile.getProfileId()) == null) ? "" : profileId);
        UserProfile profile2 = profileManager.getSelectedProfile();
        String profileType;
        map.put("ProfileType", (profile2 == null || (profileType = profile2.getProfileType()) == null) ? "" : profileType);
        // The tag must match a case in ChargingApiDispatcher, or the response becomes an error.
        BaseApiClient.sendWithAuth$default(this, "https://ev-api.example/EVAPI/ChargeEV/GetChargingStatus",
                "GET_CHARGER_STATUS", map, null, null, false, false, 0, null, false, null, false, 4088, null);
    }
}
