/*
 * Looks up city and state for a PIN code. requestCityState builds the query parameters and sends
 * them under the GET_CITY_STATE_DETAIL operation, and createApi supplies the ApiRouter that parses
 * that operation's reply. The router is held in a lazy wrapper built from RouterFactory.
 */
package app.api;

import app.account.UtilityAccount;

import app.address.ServiceAddressHelper;

import app.api2.ApiRequest;

import app.core2.Preconditions;

import app.model3.BaseResponseParser;

import com.pelnelio.scm.application.utils.SharedUser;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import callback.ResultCallback;

import java.util.HashMap;

import app.support.types.Lazy2;

public final class CityStateLookup extends ApiRequest {

    public final Lazy2<BaseResponseParser> lazyRouter;

    public CityStateLookup(ResultCallback callback) {
        super(callback);
        this.lazyRouter = Preconditions.lazy(RouterFactory.INSTANCE);
    }

    public final void requestCityState(String pincode) {
        HashMap<String, String> map = new HashMap<>();
        // UserID is sent only when a user is logged in. A logged-in user with no selected address,
        // or with an address lacking a user id, sends an empty UserID rather than omitting it.
        if (SharedUser.INSTANCE.isLoggedIn()) {
            UtilityAccount selectedAddress = ServiceAddressHelper.getSelectedAddress();
            String selectedUser = selectedAddress != null ? selectedAddress.getUserId() : null;
            if (selectedUser == null) {
                selectedUser = "";
            }
            map.put("UserID", selectedUser);
        }
        map.put("pinCode", pincode);
        String url = "https://api.example/EVAPI/UserAccount/GetCityStateDetail";
        // The operation name must equal the case label in ApiRouter, or the reply goes to
        // buildError.
        ApiRequest.sendRequest(this, url, "GET_CITY_STATE_DETAIL", map, null, null, false, false, 0,
                null, false, null, false, 4088, null);
    }

    @Override
    public BaseResponseParser createApi() {
        return lazyRouter.getValue();
    }

    static final class RouterFactory extends Lambda implements Function0 {
        static final RouterFactory INSTANCE = new RouterFactory();
        RouterFactory() {
            super(0);
        }
        @Override
        public Object invoke() {
            return new ApiRouter();
        }
    }
}
