/*
 * Builds a list of tariffs from the GetCurrentRate array of a GET_USAGE_RATES response, one
 * TariffInfo per element in array order, and wraps it in ApiResult.Success, or returns an error
 * result if anything throws.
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
import app.usage2.TariffInfo;

public final class UsageRatesParser extends FunctionReference implements Function1 {

  public UsageRatesParser(Object receiver) {
    super(1, receiver, UsageDataProvider.class, "parseUsageRatesData",
        "parseUsageRatesData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;",
        0);
  }

  @Override
  public final Object invoke(Object p1) {
    String json = (String) p1;
    Intrinsics.checkNotNullParameter(json, "p0");

    ArrayList rates = new ArrayList<>();
    ApiResult result;
    try {
      JSONArray jsonArray = new JSONObject(json).optJSONArray("GetCurrentRate");
      // A missing GetCurrentRate key yields a successful empty list.
      if (jsonArray == null) {
        jsonArray = new JSONArray();
      }
      int length = jsonArray.length();
      for (int i = 0; i < length; i++) {
        // optJSONObject gives null for a non-object element, and that null is passed to
        // parseTariff as is.
        rates.add(TariffInfo.parser.parseTariff(jsonArray.optJSONObject(i)));
      }
      result = new ApiResult.Success<>(rates);
    } catch (Exception e) {
      result = ProfileUtils.errorResult(e, "Some Error Occurred");
    }
    return result;
  }
}
