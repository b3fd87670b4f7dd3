package app.usage4;

import ct.l_2;

import dt.i_2;

import org.json.JSONObject;
import app.profile.ProfileUtils;

import r4.d_2;

import result.ApiResult;

/**
 * Parser for the response to saving high-usage settings. The result is just the "Message" text.
 */
public final class SetHighUsageParser extends i_2 implements l_2 {
  public SetHighUsageParser(Object receiver) {
    super(1, receiver, UsageDataProvider.class,
        "parseSetHighUsageResponseData",
        "parseSetHighUsageResponseData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;",
        0);
  }

  @Override
  public final Object invoke(Object p1) {
    String json = (String) p1;
    d_2.j(json, "p0");

    ApiResult result;
    try {
      // optString returns an empty string, not null, when "Message" is absent, so a missing
      // message still counts as success.
      result = new ApiResult.Success<>(new JSONObject(json).optString("Message"));
    } catch (Exception e) {
      result = ProfileUtils.errorResult(e, "Some Error Occurred");
    }
    return result;
  }
}
