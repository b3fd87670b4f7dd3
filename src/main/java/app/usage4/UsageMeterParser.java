/*
 * Builds a list of UsageMeterData from the MeterDetails array of a GET_USAGE_METER response and
 * returns it as ApiResult.Success, or returns an error result if anything throws. UsageSitesParser
 * reads the same key into a different model.
 */
package app.usage4;

import com.pelnelio.scm.module.usage.model.UsageMeterData;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import app.profile.ProfileUtils;

import kotlin.jvm.internal.Intrinsics;

import result.ApiResult;

public final class UsageMeterParser extends FunctionReference implements Function1 {
  public UsageMeterParser(Object receiver) {
    super(1, receiver, UsageDataProvider.class, "parseUsageMeterResponseData",
        "parseUsageMeterResponseData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;",
        0);
  }

  @Override
  public final Object invoke(Object p1) {
    String json = (String) p1;
    Intrinsics.checkNotNullParameter(json, "p0");

    ArrayList meters = new ArrayList<>();
    ApiResult result;
    try {
      JSONArray jsonArray = new JSONObject(json).optJSONArray("MeterDetails");
      // A missing MeterDetails key yields a successful empty list.
      if (jsonArray == null) {
        jsonArray = new JSONArray();
      }
      int length = jsonArray.length();
      for (int i = 0; i < length; i++) {
        // Each element goes to UsageMeterData.CREATOR.fromJson; optJSONObject passes null for an
        // element that is not an object, and whatever fromJson returns is added, one entry per
        // element.
        meters.add(UsageMeterData.CREATOR.fromJson(jsonArray.optJSONObject(i)));
      }
      result = new ApiResult.Success<>(meters);
    } catch (Exception e) {
      result = ProfileUtils.errorResult(e, "Some Error Occurred");
    }
    return result;
  }
}
