/*
 * Takes the first entry of the objEfficienncyLikeCount array in a like response and parses it with
 * Promotion2.Parser into the success value.
 */
package app.savings;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import app.billing.model.Promotion2;

import result.ApiResult;

import app.profile.ProfileUtils;

public final class LikeParser extends FunctionReference implements Function1 {
    public LikeParser(Object obj) {
        super(1, obj, SavingsApi.class, "parseLikeData", "parseLikeData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "p0");
        try {
            // The key is matched exactly as spelled, so the response must use this name; a missing
            // key yields null and the next call throws into the catch.
            JSONArray likeCountArray = new JSONObject(str).optJSONArray("objEfficienncyLikeCount");
            Promotion2.Parser parser = Promotion2.Parser;
            // Only index 0 is read and any further entries are ignored; an empty array or a
            // non-object first element gives null, which the check turns into an exception and so
            // an error result.
            JSONObject likeCount = likeCountArray.optJSONObject(0);
            Intrinsics.checkNotNullExpressionValue(likeCount, "likeCountArray.optJSONObject(0)");
            return new ApiResult.Success<>(parser.parse(likeCount));
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
