/*
 * Extracts one status string from the _BillingGetMyBudgetBillStatus array of a GET_METER_TYPE
 * response and wraps it in ApiResult.Success, or returns an error result if parsing throws.
 */
package app.usage4;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import org.json.JSONArray;
import org.json.JSONObject;
import app.profile.ProfileUtils;

import kotlin.jvm.internal.Intrinsics;

import result.ApiResult;

public final class MeterTypeParser extends FunctionReference implements Function1 {

  public MeterTypeParser(Object receiver) {
    super(1, receiver, UsageDataProvider.class, "parseMeterTypeData", "parseMeterTypeData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
  }

  @Override
  public final Object invoke(Object p1) {
    String json = (String) p1;
    Intrinsics.checkNotNullParameter(json, "p0");

    ApiResult result;
    try {
      // Starting from an empty string means an empty array still produces a success, carrying an
      // empty string.
      String status = "";
      JSONArray jsonArray = new JSONObject(json).optJSONArray("_BillingGetMyBudgetBillStatus");
      // Only the first entry is read; with two entries the second is ignored, and a missing Status
      // field gives an empty string from optString.
      if (jsonArray.length() > 0) {
        status = jsonArray.optJSONObject(0).optString("Status");
        Intrinsics.checkNotNullExpressionValue(status, "jsonArray.optJSONObject(0).optString(\"Status\")");
      }
      result = new ApiResult.Success<>(status);
    } catch (Exception e) {
      result = ProfileUtils.errorResult(e, "Some Error Occurred");
    }
    return result;
  }
}
