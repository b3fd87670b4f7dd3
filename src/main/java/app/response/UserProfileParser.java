/*
 * Parses the "UserProfiles" array into UserProfile objects and registers them with
 * ProfileManager.instance. It returns the same list as a success. A missing array gives an empty
 * list, which is still registered. Any error, including one from registration, goes through
 * ProfileUtils.errorResult.
 */
package app.response;

import app.account.UserProfile;

import result.ApiResult;

import kotlin.jvm.functions.Function1;

import app.immutable.ProfileManager;

import app.profile.ProfileUtils;

import kotlin.jvm.internal.FunctionReference;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class UserProfileParser extends FunctionReference implements Function1 {
    public UserProfileParser(Object receiver) {
        super(1, receiver, DataResponseParser.class, "parseEVUserProfileDetails", "parseEVUserProfileDetails(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        String response = (String) p1;
        ArrayList list = new ArrayList<>();
        try {
            JSONArray array = new JSONObject(response).optJSONArray("UserProfiles");
            JSONArray profiles = array == null ? new JSONArray() : array;
            list.addAll(UserProfile.Companion.fromJsonArray(profiles));
            // Registration happens before the success is built, so if it throws the caller gets
            // the error result, not the parsed profiles.
            ProfileManager.instance.setProfiles(list);
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        return new ApiResult.Success<>(list);
    }
}
