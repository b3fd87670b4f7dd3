/*
 * Parses a whole response object with UtilityData.Companion.parse and wraps the result as a
 * success; any exception, from bad JSON or from that parser, becomes an error result via
 * ProfileUtils.errorResult.
 */
package app.savings;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import app.billing.model.UtilityData;

import result.ApiResult;

import app.profile.ProfileUtils;

public final class AllMastersParser extends FunctionReference implements Function1 {
    public AllMastersParser(Object obj) {
        super(1, obj, SavingsApi.class, "parseAllMaster", "parseAllMaster(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "p0");
        try {
            JSONObject jsonObject = new JSONObject(str);
            // No Status check happens here, and the full object, not a Data field, is handed to
            // the parser.
            return new ApiResult.Success<>(UtilityData.Companion.parse(jsonObject));
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
