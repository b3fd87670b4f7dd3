package app.usage4;

import ct.l_2;

import dt.i_2;

import org.json.JSONObject;
import app.profile.ProfileUtils;

import r4.d_2;

import result.ApiResult;
import app.usage2.ComparisonResponse;

/**
 * Parser for the gas comparison, read from the "compareGasMe" object.
 */
public final class CompareGasParser extends i_2 implements l_2 {
  public CompareGasParser(Object receiver) {
    super(1, receiver, UsageDataProvider.class, "parseCompareGasResponseData", "parseCompareGasResponseData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
  }

  @Override
  public final Object invoke(Object p1) {
    String json = (String) p1;
    d_2.j(json, "p0");

    ApiResult result;
    try {
      JSONObject jsonObject = new JSONObject(json);
      JSONObject compareObject = jsonObject.optJSONObject("compareGasMe");
      // A missing "compareGasMe" becomes an empty object, giving a default-valued success instead
      // of an error.
      result = new ApiResult.Success<>(ComparisonResponse.parser.parse(
          compareObject == null ? new JSONObject() : compareObject));
    } catch (Exception e) {
      result = ProfileUtils.errorResult(e, "Some Error Occurred");
    }
    return result;
  }
}
