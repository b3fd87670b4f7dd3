/*
 * Turns an efficiency-rank response into a success holding an EnergyReport filled from its Data
 * object when Status is 1, or into an error carrying the server Message otherwise.
 */
package app.savings;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import app.billing.model.EnergyReport;

import result.ApiResult;

import app.profile.ProfileUtils;

public final class RankParser extends FunctionReference implements Function1 {
    public RankParser(Object obj) {
        super(1, obj, SavingsApi.class, "parseRankData", "parseRankData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "p0");
        try {
            JSONObject jsonObject = new JSONObject(str);
            // A missing or non-numeric Status reads as 0 and goes to the error branch.
            if (jsonObject.optInt("Status") == 1) {
                EnergyReport energyReport = new EnergyReport();
                // Data must be present as an object; getJSONObject throws when it is missing, and
                // the catch turns that into a generic error.
                JSONObject data = new JSONObject(str).getJSONObject("Data");
                Intrinsics.checkNotNullExpressionValue(data, "JSONObject(apiResponse).getJSONObject(\"Data\")");
                // parse fills the report in place, so the report is created empty first and then
                // returned.
                energyReport.parse(data);
                return new ApiResult.Success<>(energyReport);
            }
            // There is no generic fallback here: a missing Message passes through as empty error
            // text.
            String message = jsonObject.optString("Message");
            Intrinsics.checkNotNullExpressionValue(message, "jsonObject.optString(\"Message\")");
            return new ApiResult.Error(message);
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
