/*
 * Sends the request that loads the user's preferred locations under the GET_PREFERRED_LOCATION
 * tag, so that PreferredLocationProvider, created through the lazy field and handed out by
 * createApi, parses the reply into saved places.
 */
package app.location2;

import app.account.UtilityAccount;
import app.address.ServiceAddressHelper;
import app.api2.ApiRequest;
import callback.ResultCallback;
import app.core2.Preconditions;
import app.support.types.Lazy2;
import app.maintenance.UserProfile;
import app.model3.BaseResponseParser;

import com.pelnelio.scm.application.utils.SharedUser;

import java.util.HashMap;

public final class PreferredLocationRequest extends ApiRequest {

    public final Lazy2 serviceLazy = Preconditions.lazy(PreferredLocationRequestFactory.INSTANCE);

    public PreferredLocationRequest(ResultCallback callback) {
        super(callback);
    }

    /**
     * UserID and UserName fall back to empty strings when there is no address or login, so the map
     * always holds all five keys, with IsPreLogin true before login.
     */
    public final void fetchPreferredLocation() {
        HashMap<String, Object> hashMap = new HashMap<>();
        UtilityAccount address = ServiceAddressHelper.getSelectedAddress();
        String userName = "";
        String userId2 = address != null ? address.getUserId() : null;
        if (userId2 == null)
            userId2 = "";
        hashMap.put("UserID", userId2);
        hashMap.put("IsPreLogin", !SharedUser.isLoggedIn());
        UserProfile loginData = SharedUser.getLoginData();
        if (loginData != null) {
            String userName2 = loginData.userName;
            if (userName2 != null)
                userName = userName2;
        }
        hashMap.put("UserName", userName);
        // Profile fields are fixed to PUBLIC here rather than read from the active profile, unlike
        // the charging requests.
        hashMap.put("ProfileId", "PUBLIC");
        hashMap.put("ProfileType", "PUBLIC");
        // mask 4088: every parameter after the request map takes its default value
        ApiRequest.sendRequest(this, "https://ev-service.example/EVAPI/Location/GetPreferredLocation",
                "GET_PREFERRED_LOCATION", hashMap, null, null, false, false, 0, null, false, null, false, 4088, null);
    }

    @Override
    public final BaseResponseParser createApi() {
      return (BaseResponseParser) serviceLazy.getValue();
    }

}
