/*
 * Handles the mobile login response. It rejects an empty or null body, then cleans the text with
 * AppUtils.cleanString and parses it. It records the account number of the first "UserInfo" entry
 * through AppUtils.setAccountNumber. It returns a newly created MobileLoginResponse as the success
 * value. Every error, from parsing or from the helpers, becomes a Failure with a fixed message.
 */
package app.response;

import kotlin.text.StringsKt;
import result.ApiResult;

import kotlin.jvm.functions.Function1;

import app.maintenance.MobileLoginResponse;

import kotlin.jvm.internal.FunctionReference;


import app.util2.AppUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MobileLoginParser extends FunctionReference implements Function1 {
    public MobileLoginParser(Object receiver) {
        super(1, receiver, DataResponseParser.class, "parseMobileLoginData", "parseMobileLoginData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        String response = (String) p1;
        ApiResult result;
        if (!StringsKt.equals(response, "", true) && response != null) {
            try {
                JSONObject jsonObject = new JSONObject(AppUtils.cleanString(response));
                MobileLoginResponse loginResponse = new MobileLoginResponse();
                JSONArray userInfo = jsonObject.optJSONArray("UserInfo");
                // A missing "UserInfo" is treated as an empty array, so the login still succeeds
                // but records no account number.
                if (userInfo == null) {
                    userInfo = new JSONArray();
                }
                if (userInfo.length() > 0) {
                    JSONObject firstUser = userInfo.optJSONObject(0);
                    // A first entry that isn't a JSON object sends null through cleanString
                    // instead of an account number.
                    String accountNumber = AppUtils.cleanString(firstUser != null ? firstUser.optString("AccountNumber") : null);
                    // Only the first user's account number is recorded; later entries are ignored.
                    AppUtils.setAccountNumber(accountNumber);
                }
                result = new ApiResult.Success<>(loginResponse);
            } catch (Exception e) {
                result = new ApiResult.Failure("Some Error Occurred");
            }
        } else {
            result = new ApiResult.Failure("Some Error Occurred");
        }
        return result;
    }
}
