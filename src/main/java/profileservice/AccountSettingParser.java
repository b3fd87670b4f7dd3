/*
 * Turns an account-settings response string into an ApiResult. On success it carries a list of
 * UsageMeter entries from objAccountSettingData; on any exception it is ProfileUtils.errorResult
 * with a generic message. ProfileRepository uses it for GET_ACCOUNT_SETTING_INFO, and invoke never
 * reads the bound receiver.
 */
package profileservice;

import accountinfo.UsageMeter;

import app.profile.ProfileUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import java.util.ArrayList;

import result.ApiResult;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AccountSettingParser extends FunctionReference implements Function1 {
    public AccountSettingParser(Object receiver) {
        super(1, receiver, ProfileRepository.class, "parseMyAccountSetting", "parseMyAccountSetting(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        String response = (String) p1;
        ApiResult result;
        try {
            ArrayList<UsageMeter> usageMeter = new ArrayList<>();
            JSONObject jsonObject = new JSONObject(response);
            // An empty object, or a missing or non-array objAccountSettingData, yields Success
            // with an empty list rather than an error.
            if (jsonObject.length() > 0) {
                JSONArray jsonArray = jsonObject.optJSONArray("objAccountSettingData");
                if (jsonArray == null) {
                    jsonArray = new JSONArray();
                }

                int length = jsonArray.length();
                for (int obj = 0; obj < length; ++obj) {
                    // A non-object element makes getJSONObject throw, so one bad entry turns the
                    // whole response into an error result.
                    JSONObject item = jsonArray.getJSONObject(obj);
                    usageMeter.add(UsageMeter.CREATOR.parse(item));
                }
            }

            result = new ApiResult.Success<>(usageMeter);
        } catch (Exception e) {
            result = ProfileUtils.errorResult(e, "Some Error Occurred");
        }

        return result;
    }
}
