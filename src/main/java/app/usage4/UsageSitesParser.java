/*
 * Builds a list of MeterInfo from the MeterDetails array of a GET_USAGE_SITES response, in array
 * order, and wraps it in ApiResult.Success, or returns an error result if anything throws.
 */
package app.usage4;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import app.profile.ProfileUtils;

import kotlin.jvm.internal.Intrinsics;

import result.ApiResult;
import app.usage2.MeterInfo;

public final class UsageSitesParser extends FunctionReference implements Function1 {
  public UsageSitesParser(Object receiver) {
    super(1, receiver, UsageDataProvider.class, "parseUsageSitesData", "parseUsageSitesData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
  }

  @Override
  public final Object invoke(Object p1) {
    String json = (String) p1;
    Intrinsics.checkNotNullParameter(json, "p0");

    ArrayList sites = new ArrayList<>();
    ApiResult result;
    try {
      JSONArray jsonArray = new JSONObject(json).optJSONArray("MeterDetails");
      // A missing MeterDetails key yields a successful empty list rather than an error.
      if (jsonArray == null) {
        jsonArray = new JSONArray();
      }
      int length = jsonArray.length();
      for (int i = 0; i < length; i++) {
        // optJSONObject gives null for a non-object element, and that null reaches parseMeter
        // unchanged.
        sites.add(MeterInfo.parser.parseMeter(jsonArray.optJSONObject(i)));
      }
      result = new ApiResult.Success<>(sites);
    } catch (Exception e) {
      result = ProfileUtils.errorResult(e, "Some Error Occurred");
    }
    return result;
  }
}
