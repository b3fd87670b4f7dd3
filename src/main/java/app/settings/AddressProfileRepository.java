/*
 * Builds and sends the request that saves a user's address profile and notification settings.
 * Responses are parsed by the object held in apiHolder, a lazy holder built on ApiServiceFactory,
 * which makes a SettingsService. saveAddressProfile fills a parameter map from its arguments and
 * from the current user data in CommonHelper. It then hands the map to sendRequest under
 * SAVE_SETTINGS_TAG, the tag SettingsService checks to pick the save parser. The constructor
 * passes the callback to the ApiRequest base.
 */
package app.settings;

import app.account.UtilityAccount;

import app.api2.ApiRequest;

import app.core2.Preconditions;

import app.model3.BaseResponseParser;

import app.util2.AppUtils;
import app.util2.CommonHelper;

import callback.ResultCallback;

import java.util.HashMap;

import app.support.types.Lazy2;

import kotlin.jvm.internal.Intrinsics;

public final class AddressProfileRepository extends ApiRequest {
    public final Lazy2 apiHolder = Preconditions.lazy(ApiServiceFactory.INSTANCE);

    public AddressProfileRepository(ResultCallback callback) {
        super(callback);
        Intrinsics.checkNotNullParameter(callback, "callback");
    }

    @Override
    public final BaseResponseParser createApi() {
        // The cast to BaseResponseParser holds because the factory produces a SettingsService,
        // which extends it.
        return (BaseResponseParser) apiHolder.getValue();
    }

    public final void saveAddressProfile(String paymentConfig, boolean isPaperless, String mode, String accountNumber) {
        Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
        HashMap params = new HashMap();
        CommonHelper.Utils helper = CommonHelper.helper;
        params.put("LanguageCode", helper.getLanguageCode());
        // Without an explicit account number the current user's account is used
        if (AppUtils.isEmptyValue(accountNumber)) {
            UtilityAccount userData = helper.getCurrentUserData();
            String userAccountNumber;
            if (userData == null || (userAccountNumber = userData.getAccountNumber()) == null) {
                userAccountNumber = "";
            }
            params.put("AccountNumber", userAccountNumber);
        } else {
            params.put("AccountNumber", accountNumber);
        }
        // UserId falls back to an empty string when there is no current user or the user has no
        // id.
        UtilityAccount currentUserData = helper.getCurrentUserData();
        String str;
        params.put("UserId", (currentUserData == null || (str = currentUserData.getUserId()) == null) ? "" : str);
        params.put("TimeZoneId", "");
        params.put("PaymentConfig", paymentConfig);
        params.put("Mode", mode);
        // The display flags from here on are fixed values sent with every save, whatever the
        // arguments.
        params.put("IsShowHCF", 0);
        params.put("IsShowGallon", 0);
        params.put("GraphMode", 0);
        params.put("IsModernStyle", 1);
        params.put("IsCSR", 0);
        params.put("DashboardOption", "1");
        // Paperless is sent as 1 or 0 rather than as a boolean.
        if (isPaperless) {
            params.put("Paperless", 1);
        } else {
            params.put("Paperless", 0);
        }
        sendRequest(this, helper.getLoginApiUrl("https://utility-prod.example/LoginAPI/Account/SetAddressProfile"), "SAVE_SETTINGS_TAG", params, null, null, false, false, 0, null, false, null, false, 4088, null);
    }
}
