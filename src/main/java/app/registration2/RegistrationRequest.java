/*
 * Sends the registration-form request and hands its response parsing to a lazily created
 * RegistrationRouter. The constructor wraps RegistrationHandlerFactory in the handler, and that
 * factory's invoke returns a new RegistrationRouter. requestLinkAccountForm builds the parameters,
 * chooses a URL and passes everything to ApiRequest.sendRequest. createApi returns the handler's
 * value cast to BaseResponseParser.
 */
package app.registration2;

import app.api2.ApiRequest;

import callback.ResultCallback;

import app.core2.Preconditions;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import app.support.types.Lazy2;

import app.model3.BaseResponseParser;

import app.util2.CommonHelper;

public final class RegistrationRequest extends ApiRequest {
    public final Lazy2 handler;

    public RegistrationRequest(ResultCallback callback) {
        super(callback);
        Intrinsics.checkNotNullParameter(callback, "callback");

        handler = Preconditions.lazy(RegistrationHandlerFactory.INSTANCE);
    }

    public static final class RegistrationHandlerFactory extends Lambda
            implements Function0 {
        public static final RegistrationHandlerFactory INSTANCE = new RegistrationHandlerFactory();

        public RegistrationHandlerFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new RegistrationRouter();
        }
    }

    public final void requestLinkAccountForm(String method, int customerType, int account, boolean useNewApi) {
        HashMap params = new HashMap();

        String customerTypeText = String.valueOf(customerType);
        params.put("CustomerType", customerTypeText);
        CommonHelper.Utils utils = CommonHelper.helper;
        String value = utils.getLanguageCode();
        params.put("LanguageCode", value);
        // Any nonzero account, including a negative one, sends IsAccount 1, and only 0 sends 0.
        // These values are integers, while CustomerType and LanguageCode are strings.
        if (account == 0) {
            params.put("IsAccount", 0);
        } else {
            params.put("IsAccount", 1);
        }

        // the link-account form can be loaded from the solar API path instead of the portal one
        String requestUrl;
        // The method name is compared ignoring case. For example,
        // "get_link_account_registration_form" with useNewApi true takes this branch.
        if (StringsKt.equals(method, "GET_LINK_ACCOUNT_REGISTRATION_FORM", true) && useNewApi) {
            value = "https://api.example/PortalAPI/Registration/GetRegistrationForm";
            String portalBase = "https://api.example/PortalAPI/";
            String solarBase = "https://api.example/SolarAPI/";
            requestUrl = StringsKt.replace(value, portalBase, solarBase, false);
        } else if (!StringsKt.equals(method, "GET_LINK_ACCOUNT_REGISTRATION_FORM", true)) {
            // Any other method uses the portal URL after resolvePortalUrl. The link-account method
            // with useNewApi false falls to the else and uses the portal URL as written.
            requestUrl = utils.resolvePortalUrl("https://api.example/PortalAPI/Registration/GetRegistrationForm");
        } else {
            requestUrl = "https://api.example/PortalAPI/Registration/GetRegistrationForm";
        }

        // The method string is passed through unchanged, together with the URL and parameters
        // chosen above.
        ApiRequest.sendRequest(this, requestUrl, method, params, null, null, false, false, 0, null, false, null, false, 4088, null);
    }

    @Override
    public final BaseResponseParser createApi() {
        return (BaseResponseParser) this.handler.getValue();
    }
}
