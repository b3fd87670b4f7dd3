/*
 * Parses the whole recommendations response with NeighbourhoodReport.PARSER and returns the built
 * report as a success; malformed JSON or any exception from the parser becomes an error result.
 */
package app.savings;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import app.billing.model.NeighbourhoodReport;

import result.ApiResult;

import app.profile.ProfileUtils;

public final class RecommendationParser extends FunctionReference implements Function1 {
    public RecommendationParser(Object obj) {
        super(1, obj, SavingsApi.class, "parseRecommendationResult", "parseRecommendationResult(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "p0");
        try {
            // The JSON is parsed inside the try so bad text reaches the catch; no Status field is
            // read before parsing.
            return new ApiResult.Success<>(NeighbourhoodReport.PARSER.parse(new JSONObject(str)));
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
