/*
 * Sends the GET_RFID_LIST request for the current user and hands the raw response to an
 * RfidRequestRouter, which picks the parser by action name. fetchRfidList sends four request
 * parameters: the user id from the selected service address, the user name from the login data,
 * and the profile id and type from ProfileManager. Results reach the callback given to the
 * constructor.
 */
package app.rfid2;

import app.account.UserProfile;
import app.account.UtilityAccount;
import app.address.ServiceAddressHelper;
import app.api2.ApiRequest;
import callback.ResultCallback;
import app.core2.Preconditions;
import app.immutable.ProfileManager;
import app.support.types.Lazy2;
import app.model3.BaseResponseParser;

import com.pelnelio.scm.application.utils.SharedUser;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class RfidListRequest extends ApiRequest {

    /**
     * Wraps RfidRequestFactory through Preconditions.lazy; createApi reads the router from it.
     */
    public final Lazy2 router$delegate;

    public RfidListRequest(ResultCallback resultCallback) {
        super(resultCallback);
        Intrinsics.checkNotNullParameter(resultCallback, "callback");
        this.router$delegate = Preconditions.lazy(RfidRequestFactory.INSTANCE);
    }

    public final void fetchRfidList() {
        HashMap hashMap = new HashMap();
        UtilityAccount selectedAddress = ServiceAddressHelper.getSelectedAddress();
        // With no selected address, String.valueOf turns the null into the text null rather than
        // an empty string, unlike the other three parameters.
        hashMap.put("UserID", String.valueOf(selectedAddress != null ? selectedAddress.getUserId() : null));
        app.maintenance.UserProfile loginData = SharedUser.getLoginData();
        String str = loginData != null ? loginData.userName : null;
        if (str == null) {
            str = "";
        }
        hashMap.put("UserName", str);
        ProfileManager profileManager = ProfileManager.INSTANCE;
        UserProfile currentProfile = profileManager.getCurrentProfile();
        String profileId = currentProfile != null ? currentProfile.getProfileId() : null;
        if (profileId == null) {
            profileId = "";
        }
        hashMap.put("ProfileId", profileId);
        UserProfile currentProfile2 = profileManager.getCurrentProfile();
        String profileType = currentProfile2 != null ? currentProfile2.getProfileType() : null;
        hashMap.put("ProfileType", profileType != null ? profileType : "");
        // GET_RFID_LIST is the action key that RfidRequestRouter matches to choose RfidListParser
        // for the response.
        ApiRequest.sendRequest(this, "https://api.service.example/EVAPI/RFID/GetRFIDList", "GET_RFID_LIST", hashMap, null, null, false, false, 0, null, false, null, false, 4088, null);
    }

    @Override
    public final BaseResponseParser createApi() {
        return (BaseResponseParser) this.router$delegate.getValue();
    }
}
