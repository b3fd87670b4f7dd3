/*
 * Parses the projectedWater object of a GET_PROJECTED_WATER response with
 * ProjectedUsageSummary.parser and wraps the result in ApiResult.Success, or returns an error
 * result if anything throws.
 */
package app.usage4;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import org.json.JSONObject;
import app.profile.ProfileUtils;

import kotlin.jvm.internal.Intrinsics;

import result.ApiResult;
import app.usage2.ProjectedUsageSummary;

public final class ProjectedWaterParser extends FunctionReference implements Function1 {
  public ProjectedWaterParser(Object receiver) {
    super(1, receiver, UsageDataProvider.class, "parseProjectedWaterData",
        "parseProjectedWaterData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;",
        0);
  }

  @Override
  public final Object invoke(Object p1) {
    String json = (String) p1;
    Intrinsics.checkNotNullParameter(json, "p0");

    ApiResult result;
    try {
      JSONObject projected = new JSONObject(json).optJSONObject("projectedWater");
      // A missing or non-object projectedWater falls back to an empty object, so only malformed
      // JSON or a parser exception produces an error.
      JSONObject projectedObject = projected == null ? new JSONObject() : projected;
      result = new ApiResult.Success<>(ProjectedUsageSummary.parser.parse(projectedObject));
    } catch (Exception e) {
      result = ProfileUtils.errorResult(e, "Some Error Occurred");
    }
    return result;
  }
}
