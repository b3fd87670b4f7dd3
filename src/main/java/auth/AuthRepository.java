package auth;

import java.util.HashMap;

import app.api2.ApiRequest;
import app.auth.api.TwoFactorAuthApiFactory;
import app.core2.Preconditions;
import app.model3.BaseResponseParser;
import app.support.types.Lazy2;
import app.util2.CommonHelper;
import callback.ResultCallback;

/**
 * Sends the two-factor code requests of the OTP screen; the answers are read by TwoFactorAuthApi.
 */
public final class AuthRepository extends ApiRequest {
    public final Lazy2 api = (Lazy2) Preconditions.lazy(TwoFactorAuthApiFactory.instance);

    public AuthRepository(ResultCallback callback) {
        super(callback);
    }

    @Override
    public final BaseResponseParser createApi() {
        return (BaseResponseParser) api.getValue();
    }

    /** Asks for a new code for the user, by e-mail (authentication type 2) or by SMS (type 1). */
    public final void resendAuthCode(String userId, boolean byEmail) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("UserId", userId.trim());
        params.put("AuthenticationType", byEmail ? 2 : 1);
        CommonHelper.Utils helper = CommonHelper.helper;
        params.put("LanguageCode", helper.getLanguageCode());
        params.put("OperatingSystem", "Android");
        params.put("Browser", "NA");
        params.put("Country", "");
        params.put("Token", "");
        params.put("deviceType", "MobileApp");
        params.put("Client", "Android");
        makeRequest(helper.resolvePortalUrl("https://portal-api.example/PortalAPI/TwoFactorAuthentication/ResentUserTwoFactorAuthenticationToken"),
                "ResentUserTwoFactorAuthenticationToken", params);
    }
}
