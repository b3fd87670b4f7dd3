/*
 * Turns a GET_COMPARE_WATER response body into an ApiResult that holds the comparison parsed from
 * its compareWaterMe object, or an error result if parsing throws.
 */
package app.usage4;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import org.json.JSONObject;
import app.profile.ProfileUtils;

import kotlin.jvm.internal.Intrinsics;

import result.ApiResult;
import app.usage2.ComparisonResponse;

public final class CompareWaterParser extends FunctionReference implements Function1 {
  public CompareWaterParser(Object receiver) {
    super(1, receiver, UsageDataProvider.class, "parseCompareWaterResponseData", "parseCompareWaterResponseData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
  }

  @Override
  public final Object invoke(Object p1) {
    String json = (String) p1;
    Intrinsics.checkNotNullParameter(json, "p0");

    ApiResult result;
    try {
      JSONObject jsonObject = new JSONObject(json);
      // If compareWaterMe is absent or not an object, an empty object is parsed instead, so that
      // case still yields a success.
      JSONObject compareObject = jsonObject.optJSONObject("compareWaterMe");
      result = new ApiResult.Success<>(ComparisonResponse.parser.parseComparison(
          compareObject == null ? new JSONObject() : compareObject));
    } catch (Exception e) {
      // The exception and a fallback message are passed to ProfileUtils.errorResult, and its
      // result is returned.
      result = ProfileUtils.errorResult(e, "Some Error Occurred");
    }
    return result;
  }
}
