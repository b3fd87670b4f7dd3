/*
 * Builds and sends the FAQ-area requests: app info, a signed-in user's support mail and a guest's
 * support mail. Each method fills a raw HashMap and passes it with a request tag to
 * ApiRequest.sendRequest. createApi returns the FaqRequestFactory that FaqFactoryHolder makes, and
 * that factory's parseResponse switches on the same tags, so a tag changed here must be changed
 * there too.
 */
package app.faq2;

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

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

public final class FaqAppInfoRequest extends ApiRequest {
    /**
     * FaqFactoryHolder.INSTANCE is the supplier here; its invoke builds a FaqRequestFactory, which
     * createApi reads back through get().
     */
    public final Lazy2 factory = Preconditions.lazy(FaqFactoryHolder.INSTANCE);

    public FaqAppInfoRequest(ResultCallback resultCallback) {
        super(resultCallback);
        Intrinsics.checkNotNullParameter(resultCallback, "callback");
    }

    @Override
    public final BaseResponseParser createApi() {
        return (BaseResponseParser) this.factory.get();
    }

    public final void requestAppInfo() {
        HashMap params = new HashMap();
        UtilityAccount selectedAddress = ServiceAddressHelper.getSelectedAddress();
        // String.valueOf turns a missing address or a null user ID into the text "null", not an
        // empty string as in the other fields.
        params.put("UserID", String.valueOf(selectedAddress != null ? selectedAddress.getUserId() : null));

        SharedUser instance = SharedUser.instance;
        app.maintenance.UserProfile loginData = SharedUser.getLoginData();
        String str;
        if (loginData == null || (str = loginData.userName) == null) {
            str = "";
        }
        params.put("UserName", str);
        UserProfile profileForId = ProfileManager.INSTANCE.getActiveProfile();
        String str2;
        if (profileForId == null || (str2 = profileForId.getProfileId()) == null) {
            str2 = "";
        }
        params.put("ProfileId", str2);
        UserProfile activeProfile = ProfileManager.INSTANCE.getActiveProfile();
        String str3;
        if (activeProfile == null || (str3 = activeProfile.getProfileType()) == null) {
            str3 = "";
        }
        params.put("ProfileType", str3);
        // These three keys are always sent, each with an empty value.
        params.put("AppVersion", "");
        params.put("PlatformInfo", "");
        params.put("VersionInfo", "");
        ApiRequest.sendRequest(this, "https://svc.example/EVAPI/FAQ/GetAppInfo", "GET_FAQ_APP_INFO", params, null, null, false, false, 0, null, false, null, false, 4088, null);
    }

    /**
     * Sends the signed-in user's comment to support; the answer's message reaches SEND_MAIL.
     */
    public final void sendMail(String comment) {
        // UserID follows the same String.valueOf rule as requestAppInfo, UserName falls back to an
        // empty string, and comment is put in as given, null included.
        HashMap params = new HashMap();
        UtilityAccount selectedAddress = ServiceAddressHelper.getSelectedAddress();
        params.put("UserID", String.valueOf(selectedAddress != null ? selectedAddress.getUserId() : null));
        app.maintenance.UserProfile loginData = SharedUser.getLoginData();
        String userName;
        if (loginData == null || (userName = loginData.userName) == null) {
            userName = "";
        }
        params.put("UserName", userName);
        params.put("Comments", comment);
        ApiRequest.sendRequest(this, "https://svc.example/EVAPI/FAQ/SendMail", "SEND_MAIL", params, null, null, false, false, 0, null, false, null, false, 4088, null);
    }

    /**
     * Sends a guest's comment with the e-mail address to answer to; the answer's message reaches
     * SEND_MAIL_GUEST.
     */
    public final void sendGuestMail(String email, String comment) {
        HashMap params = new HashMap();
        // Reads no address, login or profile state, only the two arguments, each stored as given.
        params.put("EmailID", email);
        params.put("Comments", comment);
        ApiRequest.sendRequest(this, "https://svc.example/EVAPI/FAQ/SendMailGuest", "SEND_MAIL_GUEST", params, null, null, false, false, 0, null, false, null, false, 4088, null);
    }

    public static final class FaqFactoryHolder extends Lambda implements Function0 {
        public static final FaqFactoryHolder INSTANCE = new FaqFactoryHolder();

        public FaqFactoryHolder() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Returns a new factory on each invoke.
            return new FaqRequestFactory();
        }
    }
}
