/*
 * Turns an address-profile response string into an ApiResult. On success it carries the UserData
 * entries parsed from objUserData; when anything throws it is ProfileUtils.errorResult.
 * ProfileRepository uses it for LOAD_ADDRESS_PROFILE.
 */
package profileservice;

import accountinfo.UserData;

import app.profile.ProfileUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import java.util.ArrayList;

import result.ApiResult;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AddressProfileParser extends FunctionReference implements Function1 {
    public AddressProfileParser(Object receiver) {
        super(1, receiver, ProfileRepository.class, "parseAddressProfile", "parseAddressProfile(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        String response = (String) p1;
        ApiResult result;
        try {
            ArrayList<UserData> userData = new ArrayList<>();
            JSONObject jsonObject = new JSONObject(response);
            // An empty object, or a missing or non-array objUserData, gives Success with an empty
            // list.
            if (jsonObject.length() > 0) {
                JSONArray jsonArray = jsonObject.optJSONArray("objUserData");
                if (jsonArray == null) {
                    jsonArray = new JSONArray();
                }

                int length = jsonArray.length();
                for (int obj = 0; obj < length; ++obj) {
                    // A non-object element throws here and the catch replaces the whole result
                    // with an error.
                    JSONObject item = jsonArray.getJSONObject(obj);
                    userData.add(UserData.CREATOR.parse(item));
                }
            }

            result = new ApiResult.Success<>(userData);
        } catch (Exception e) {
            result = ProfileUtils.errorResult(e, "Some Error Occurred");
        }

        return result;
    }
}
