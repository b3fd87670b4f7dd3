/*
 * Sends the logout request for the current user through the shared ApiRequest pipeline, with
 * replies parsed by an AccountService that comes from a lazy holder. logout picks the endpoint
 * from the user's utility type in SharedUser, then hands it to sendRequest under the tag
 * "LOGOUT_TAG" so the parser and callback can recognise the reply.
 */
package account.service;

import kotlin.text.StringsKt;
import app.api2.ApiRequest;
import callback.ResultCallback;
import app.core2.Preconditions;
import app.model3.BaseResponseParser;
import app.support.types.Lazy2;

import com.pelnelio.scm.application.utils.SharedUser;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LogoutViewModel extends ApiRequest {

    /**
     * Supplies the AccountService parser for lazyApi; one shared INSTANCE is enough because invoke
     * keeps no state and builds a new parser on each call.
     */
    public static final class LogoutApiFactory extends Lambda implements Function0 {
        public static final LogoutApiFactory INSTANCE = new LogoutApiFactory();

        public LogoutApiFactory() {
            super(0);
        }

        public final BaseResponseParser invoke() {
            return new AccountService();
        }
    }

    /**
     * Returns whatever the lazyApi holder yields; the cast is needed because the raw Lazy2 type
     * gives back a plain Object.
     */
    @Override // app.api2.ApiRequest
    public final BaseResponseParser createApi() {
        return (BaseResponseParser) this.lazyApi.get();
    }

    public final Lazy2 lazyApi = Preconditions.lazy(LogoutApiFactory.INSTANCE);

    /**
     * The callback goes to ApiRequest first, since super must run before anything else; a null
     * callback is then rejected with the parameter name "callback".
     */
    public LogoutViewModel(ResultCallback resultCallback) {
        super(resultCallback);
        Intrinsics.checkNotNullParameter(resultCallback, "callback");
    }

    public final void logout() {
        HashMap<String, String> params = new HashMap<>();
        SharedUser sharedUser = SharedUser.instance;
        String url = "https://portal-prod.example/PortalAPI/UserLogin/Logout";
        // Each utility type is served from its own API base
        if (SharedUser.isUtilityTypeFour()) {
            url = StringsKt.replace("https://portal-prod.example/PortalAPI/UserLogin/Logout", "https://portal-prod.example/PortalAPI/", "https://portal-prod.example/SolarAPI/", false);
        } else if (SharedUser.isUtilityTypeSix()) {
            url = StringsKt.replace("https://portal-prod.example/PortalAPI/UserLogin/Logout", "https://portal-prod.example/PortalAPI/", "https://portal-prod.example/RegionA-API/", false);
        } else if (SharedUser.isUtilityTypeFive()) {
            url = StringsKt.replace("https://portal-prod.example/PortalAPI/UserLogin/Logout", "https://portal-prod.example/PortalAPI/", "https://portal-prod.example/RegionB-API/", false);
        } else if (SharedUser.isUtilityTypeSeven()) {
            url = StringsKt.replace("https://portal-prod.example/PortalAPI/UserLogin/Logout", "https://portal-prod.example/PortalAPI/", "https://ev-svc-v2.example/EVAPI/", false);
        }

        // No parameters are added, so the logout goes out with an empty map.
        ApiRequest.sendRequest(this, url, "LOGOUT_TAG", params, null, null, false, false, 0, null, false, null, false, 4088, null);
    }
}
