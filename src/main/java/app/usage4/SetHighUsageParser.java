/*
 * Handles the response to SET_HIGH_USAGE_DATA by returning the server's Message text as the
 * success value, or an error result if the body is not a JSON object.
 */
package app.usage4;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import org.json.JSONObject;
import app.profile.ProfileUtils;

import kotlin.jvm.internal.Intrinsics;

import result.ApiResult;

public final class SetHighUsageParser extends FunctionReference implements Function1 {
  public SetHighUsageParser(Object receiver) {
    super(1, receiver, UsageDataProvider.class,
        "parseSetHighUsageResponseData",
        "parseSetHighUsageResponseData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;",
        0);
  }

  @Override
  public final Object invoke(Object p1) {
    String json = (String) p1;
    Intrinsics.checkNotNullParameter(json, "p0");

    ApiResult result;
    try {
      // A body without Message still succeeds, carrying an empty string, because optString
      // defaults to empty.
      result = new ApiResult.Success<>(new JSONObject(json).optString("Message"));
    } catch (Exception e) {
      result = ProfileUtils.errorResult(e, "Some Error Occurred");
    }
    return result;
  }
}
