/*
 * Accepts a campaign opt-in or opt-out response if it is valid JSON object text, and returns the
 * raw string as the success value, leaving its meaning to the caller.
 */
package app.savings;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import result.ApiResult;

import app.profile.ProfileUtils;

public final class CampaignOptParser extends FunctionReference implements Function1 {
    public CampaignOptParser(Object obj) {
        super(1, obj, SavingsApi.class, "parseStatusCampaignOptData", "parseStatusCampaignOptData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "p0");
        try {
            // The parsed object is discarded; building it only rejects text that isn't a JSON
            // object, so for example "[]" or "OK" reach the catch.
            new JSONObject(str);
            return new ApiResult.Success<>(str);
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
