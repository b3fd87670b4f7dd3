/*
 * Builds parameter maps for the EV charging service's booking, station, connector and place-search
 * endpoints and posts each through ApiRequest.sendRequest with an operation tag that labels the
 * response. Identity values are read fresh on every call from three sources: the selected service
 * address supplies user ID and account numbers, SharedUser's login data supplies the user name,
 * and ProfileManager's active profile supplies profile ID, type and group IDs. Responses are
 * parsed by whatever createApi returns, which comes from the lazy field built on
 * ChargingApiFactory. The station search turns a filter object into a JSON filter, merging and
 * de-duplicating connector standards before sending.
 */
package app.charging3;

import app.account.UserProfile;
import app.account.UtilityAccount;
import app.address.ServiceAddressHelper;
import app.api2.ApiRequest;
import callback.ResultCallback;
import app.core2.Preconditions;
import app.support.types.Lazy2;
import app.model3.BaseResponseParser;
import app.immutable.ProfileManager;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.galnotec.ev.dialog_fragments.EmChargingStationFilterFragment;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ChargingStationApi extends ApiRequest {

    /**
     * Holder built from ChargingApiFactory.INSTANCE; createApi casts whatever its getValue returns
     * to BaseResponseParser, so the factory must produce that type.
     */
    public final Lazy2 serviceLazy = Preconditions.lazy(ChargingApiFactory.INSTANCE);

    public ChargingStationApi(ResultCallback callback) {
        super(callback);
    }

    /**
     * Posts to the active-bookings endpoint under the caller's tag; each identity field falls back
     * to an empty string when its source or value is absent, so the map holds all four keys even
     * before login.
     */
    public final void fetchActiveBookings(String operationTag) {
        HashMap<String, Object> hashMap = new HashMap<>();
        UtilityAccount address = ServiceAddressHelper.getSelectedAddress();
        String profileType = "";
        String userId = address != null ? address.getUserId() : null;
        if (userId == null)
            userId = "";
        hashMap.put("UserID", userId);
        app.maintenance.UserProfile loginData = SharedUser.getLoginData();
        String userName = loginData != null ? loginData.userName : null;
        if (userName == null)
            userName = "";
        hashMap.put("UserName", userName);
        ProfileManager profileManager = ProfileManager.INSTANCE;
        UserProfile activeProfile = profileManager.getActiveProfile();
        String profileId = activeProfile != null ? activeProfile.getProfileId() : null;
        if (profileId == null)
            profileId = "";
        hashMap.put("ProfileId", profileId);
        UserProfile activeProfile1 = profileManager.getActiveProfile();
        if (activeProfile1 != null) {
            String profileType2 = activeProfile1.getProfileType();
            if (profileType2 != null)
                profileType = profileType2;
        }
        hashMap.put("ProfileType", profileType);
        // mask 4088: every parameter after the request map takes its default value
        ApiRequest.sendRequest(this, "https://ev-service.example/EVAPI/Booking/GetAllActiveBookings",
                operationTag, hashMap, null, null, false, false, 0, null, false, null, false, 4088, null);
    }

    /**
     * Fetches one station by code; identity and group fields are sent only when logged in, while
     * IsPreLogin and StationCode are always sent.
     */
    public final void fetchChargingStationDetails(String operationTag, String code) {
        HashMap<String, Object> hashMap = new HashMap<>();
        if (SharedUser.isLoggedIn()) {
            UtilityAccount address = ServiceAddressHelper.getSelectedAddress();
            // String.valueOf turns a missing address or user ID into the text null, not the empty
            // string that the user name and profile fields fall back to.
            hashMap.put("UserID", String.valueOf(address != null ? address.getUserId() : null));
            app.maintenance.UserProfile loginData = SharedUser.getLoginData();
            String userName2 = loginData != null ? loginData.userName : null;
            if (userName2 == null)
                userName2 = "";
            hashMap.put("UserName", userName2);
            String profileType = "";
            ProfileManager profileManager = ProfileManager.INSTANCE;
            UserProfile activeProfile = profileManager.getActiveProfile();
            String profileId = activeProfile != null ? activeProfile.getProfileId() : null;
            if (profileId == null)
                profileId = "";
            hashMap.put("ProfileId", profileId);
            UserProfile activeProfile1 = profileManager.getActiveProfile();
            if (activeProfile1 != null) {
                String profileType2 = activeProfile1.getProfileType();
                if (profileType2 != null)
                    profileType = profileType2;
            }
            hashMap.put("ProfileType", profileType);
            UserProfile activeProfile2 = profileManager.getActiveProfile();
            hashMap.put("UserGroupList", new JSONArray(activeProfile2 != null ? activeProfile2.getUserGroupIds() : null));
        }
        // The inverse of the login check above, so IsPreLogin is true exactly when the identity
        // block was skipped.
        hashMap.put("IsPreLogin", !SharedUser.isLoggedIn());
        hashMap.put("StationCode", code);
        ApiRequest.sendRequest(this,
                "https://ev-service.example/EVAPI/ChargingStation/GetChargingStationDetails", operationTag,
                hashMap, null, null, false, false, 0, null, false, null, false, 4088, null);
    }

    /**
     * Guest variant that sends only the pre-login flag and station code to a separate guest
     * endpoint, with no user, profile or group fields.
     */
    public final void fetchGuestChargingStationDetails(String operationTag, String code) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("IsPreLogin", !SharedUser.isLoggedIn());
        hashMap.put("StationCode", code);
        ApiRequest.sendRequest(this,
                "https://ev-service.example/EVAPI/ChargingStation/GetChargingStationDetailsGuest",
                operationTag, hashMap, null, null, false, false, 0, null, false, null, false, 4088, null);
    }

    /**
     * This mutates the filter object: every list in the connector standard groups is appended to
     * getCheckedConnectorsStandards, so calling this twice with the same filter adds those values again.
     */
    public final void fetchChargingStations(String operationTag, EmChargingStationFilterFragment.FilterData emChargingStationFilterData) {
        // Any Throwable raised while building or sending, not just JSON errors, leaves through
        // sneakyThrow as the same exception object.
        try {
            HashMap<String, Object> hashMap = new HashMap<>();
            JSONObject jSONObject = new JSONObject();
            // amenities is always written, as an empty array when no facilities are checked.
            jSONObject.put("amenities", new JSONArray(emChargingStationFilterData.getCheckedConnectorsFacilities()));
            if (!emChargingStationFilterData.getSelectedEVConnectorsMap().isEmpty()) {

                // Appends each non-null per-key connector list to the checked standards; for
                // example entries K1 -> [x, y] and K2 -> null append x and y only.
                for (String key : emChargingStationFilterData.getSelectedEVConnectorsMap().keySet()) {
                    ArrayList<String> listOfValues = emChargingStationFilterData.getSelectedEVConnectorsMap().get(key);
                    if (listOfValues != null) {
                        emChargingStationFilterData.getCheckedConnectorsStandards().addAll(listOfValues);
                    }
                }
            }
            // tariff_name is left out of the filter entirely when no discounts are checked, while
            // every other filter key is always written.
            if (!emChargingStationFilterData.getCheckedDiscounts().isEmpty()) {
                jSONObject.put("tariff_name", new JSONArray(emChargingStationFilterData.getCheckedDiscounts()));
            }
            // Removes duplicates and keeps first-seen order, because HashSet.add returns false on
            // a repeat: [x, y, x, z] becomes [x, y, z]. This also drops values the merge above
            // appended that were already checked.
            ArrayList connectorArraylist = new ArrayList();
            Iterator it = emChargingStationFilterData.getCheckedConnectorsStandards().iterator();
            Set set = new HashSet();
            while (true) {
                if (!it.hasNext())
                    break;
                var next = it.next();
                if (set.add((String) next))
                    connectorArraylist.add(next);
            }
            jSONObject.put("connector_standard", new JSONArray(connectorArraylist));
            // Boolean flags become the text AVAILABLE or an empty string, never a JSON boolean.
            jSONObject.put("availability", emChargingStationFilterData.getAvailability() ? "AVAILABLE" : "");
            jSONObject.put("free_chargers", emChargingStationFilterData.getFreeChargers() ? "AVAILABLE" : "");
            // Both AC and DC give AC/DC, one alone gives its own name and neither gives an empty
            // string; for example AC true with DC false yields AC.
            jSONObject.put("connector_type", (emChargingStationFilterData.getDC() && emChargingStationFilterData.getAC()) ? "AC/DC" : emChargingStationFilterData.getAC() ? "AC" : emChargingStationFilterData.getDC() ? "DC" : "");
            hashMap.put("Filter", jSONObject);
            // A logged-out caller sends only Filter and IsPreLogin true; the identity block below
            // is added only after login.
            hashMap.put("IsPreLogin", !SharedUser.isLoggedIn());
            if (SharedUser.isLoggedIn()) {
                UtilityAccount address = ServiceAddressHelper.getSelectedAddress();
                // UserID, accountNumber and utilityAccountNumber each re-read the selected address
                // and become the text null when it is missing, while UserName, ProfileId and
                // ProfileType fall back to empty strings.
                hashMap.put("UserID", String.valueOf(address != null ? address.getUserId() : null));

                UtilityAccount address1 = ServiceAddressHelper.getSelectedAddress();
                hashMap.put("accountNumber", String.valueOf(address1 != null ? address1.getAccountNumber() : null));

                UtilityAccount address2 = ServiceAddressHelper.getSelectedAddress();
                hashMap.put("utilityAccountNumber", String.valueOf(address2 != null ? address2.getUtilityAccountNumber() : null));

                app.maintenance.UserProfile loginData = SharedUser.getLoginData();
                String userName2 = loginData != null ? loginData.userName : null;
                hashMap.put("UserName", userName2 == null ? "" : userName2);

                ProfileManager profileManager = ProfileManager.INSTANCE;
                UserProfile activeProfile = profileManager.getActiveProfile();
                String profileId = activeProfile != null ? activeProfile.getProfileId() : null;
                hashMap.put("ProfileId", profileId == null ? "" : profileId);

                UserProfile activeProfile1 = profileManager.getActiveProfile();
                String profileType2 = activeProfile1 != null ? activeProfile1.getProfileType() : null;
                hashMap.put("ProfileType", profileType2 == null ? "" : profileType2);

                UserProfile activeProfile2 = profileManager.getActiveProfile();
                hashMap.put("UserGroupList", new JSONArray(activeProfile2 != null ? activeProfile2.getUserGroupIds() : null));
            }
            ApiRequest.sendRequest(this,
                    "https://ev-service.example/EVAPI/ChargingStation/GetChargingStations", operationTag, hashMap,
                    null, null, false, false, 0, null, false, null, false, 4088, null);
        } catch (Throwable thrown) {
            // JSONObject.put declares a checked JSONException; it is passed on unchecked
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Fetches one connector identified by both connector and EVSE IDs; unlike the station methods
     * it adds the identity fields without a login check, so a logged-out call sends the text null
     * as UserID and empty strings for the name and profile fields.
     */
    public final void fetchConnectorDetails(String operationTag, String connectorID, String evseID) {
        HashMap<String, Object> hashMap = new HashMap<>();
        UtilityAccount address = ServiceAddressHelper.getSelectedAddress();
        hashMap.put("UserID", String.valueOf(address != null ? address.getUserId() : null));
        app.maintenance.UserProfile loginData = SharedUser.getLoginData();
        String userName2 = loginData != null ? loginData.userName : null;
        if (userName2 == null)
            userName2 = "";
        hashMap.put("UserName", userName2);
        hashMap.put("ConnectorId", connectorID);
        hashMap.put("EvseId", evseID);
        ProfileManager profileManager = ProfileManager.INSTANCE;
        UserProfile activeProfile2 = profileManager.getActiveProfile();
        hashMap.put("UserGroupList", new JSONArray(activeProfile2 != null ? activeProfile2.getUserGroupIds() : null));
        String profileType = "";
        UserProfile activeProfile = profileManager.getActiveProfile();

        String profileId = activeProfile != null ? activeProfile.getProfileId() : null;
        if (profileId == null)
            profileId = "";
        hashMap.put("ProfileId", profileId);
        UserProfile activeProfile1 = profileManager.getActiveProfile();
        if (activeProfile1 != null) {
            String profileType2 = activeProfile1.getProfileType();
            if (profileType2 != null)
                profileType = profileType2;
        }
        hashMap.put("ProfileType", profileType);
        ApiRequest.sendRequest(this,
                "https://ev-service.example/EVAPI/ChargingStation/GetConnectorDetails", operationTag, hashMap,
                null, null, false, false, 0, null, false, null, false, 4088, null);
    }

    /**
     * Place search around the given point, with d sent as CurrentLatitude and d2 as
     * CurrentLongitude, a fixed bundle ID and a fixed Radius; no user fields are sent, and the tag
     * is always GET_PLACES_SEARCH, so callers cannot choose it.
     */
    public final void searchPlaces(String searchText, double d, double d2) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("BundleId", "com.example.evcharging");
        hashMap.put("SearchText", searchText);
        hashMap.put("CurrentLatitude", d);
        hashMap.put("CurrentLongitude", d2);
        hashMap.put("Radius", 50000);
        ApiRequest.sendRequest(this,
                "https://ev-service.example/EVAPI/GoogleApis/GetGooglePlaceSearch", "GET_PLACES_SEARCH",
                hashMap, null, null, false, false, 0, null, false, null, false, 4088, null);
    }

    /**
     * Supplies the response parser from serviceLazy; the cast throws ClassCastException if the
     * holder ever yields another type.
     */
    @Override
    public final BaseResponseParser createApi() {
        return (BaseResponseParser) serviceLazy.getValue();
    }

    /**
     * Rethrows any Throwable without a checked-exception declaration: the cast to T is erased, so
     * the original object is thrown unchanged, and the RuntimeException return type only lets
     * callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
