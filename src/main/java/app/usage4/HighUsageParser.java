/*
 * Parses a GET_HIGH_USAGE_DATA body into HigUsageSettings wrapped in ApiResult.Success, or an
 * error result if anything throws. UsageDataProvider routes it through parseStatusResult.
 */
package app.usage4;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import org.json.JSONObject;
import app.profile.ProfileUtils;

import kotlin.jvm.internal.Intrinsics;

import result.ApiResult;
import app.usage2.HigUsageSettings;

public final class HighUsageParser extends FunctionReference implements Function1 {
  public HighUsageParser(Object receiver) {
    super(1, receiver, UsageDataProvider.class, "parseHighUsageResponseData", "parseHighUsageResponseData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
  }

  @Override
  public final Object invoke(Object p1) {
    String json = (String) p1;
    Intrinsics.checkNotNullParameter(json, "p0");

    ApiResult result;
    try {
      // HigUsageSettings.FACTORY.fromJson receives the entire top-level object, not a nested key.
      result = new ApiResult.Success<>(HigUsageSettings.FACTORY.fromJson(new JSONObject(json)));
    } catch (Exception e) {
      result = ProfileUtils.errorResult(e, "Some Error Occurred");
    }
    return result;
  }
}
