/*
 * Reads the projectedUsageForAll object of a PROJECTED_USAGE_ALL response into a DoubleRange.
 * maxValue comes from projectedAmount and minValue from soFarThisMonthProjectedAmount, both
 * converted by AppUtils.parseAmount.
 */
package app.usage4;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import org.json.JSONObject;
import app.profile.ProfileUtils;

import app.model4.DoubleRange;

import kotlin.jvm.internal.Intrinsics;

import result.ApiResult;

import app.util2.AppUtils;

public final class ProjectedUsageAllParser extends FunctionReference implements Function1 {
  public ProjectedUsageAllParser(Object receiver) {
    super(1, receiver, UsageDataProvider.class, "parseProjectedUsageAll",
        "parseProjectedUsageAll(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;",
        0);
  }

  @Override
  public final Object invoke(Object p1) {
    String json = (String) p1;
    Intrinsics.checkNotNullParameter(json, "p0");

    ApiResult result;
    try {
      JSONObject jsonObject = new JSONObject(json).optJSONObject("projectedUsageForAll");
      // A missing object is replaced by an empty one, so optString hands empty strings to
      // parseAmount.
      if (jsonObject == null) {
        jsonObject = new JSONObject();
      }
      DoubleRange range = new DoubleRange();
      range.maxValue = AppUtils.parseAmount(jsonObject.optString("projectedAmount"));
      range.minValue = AppUtils.parseAmount(jsonObject.optString("soFarThisMonthProjectedAmount"));
      AppUtils.parseAmount(jsonObject.optString("lastMonthBillAmount"));
      AppUtils.parseAmount(jsonObject.optString("lastYearBillAmount"));
      // Any exception from parseAmount on any of the four fields ends in the error result instead
      // of this success.
      result = new ApiResult.Success<>(range);
    } catch (Exception e) {
      result = ProfileUtils.errorResult(e, "Some Error Occurred");
    }
    return result;
  }
}
