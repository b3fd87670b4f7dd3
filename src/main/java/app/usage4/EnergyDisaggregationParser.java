/*
 * Unwraps a status envelope around energy disaggregation data. When Status is "1", the Data object
 * is deserialised with Gson into EnergyDisaggregationResponse; otherwise the envelope's Message
 * becomes an ApiResult.Error. UsageDataProvider routes it through parseWrappedResponse.
 */
package app.usage4;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import org.json.JSONObject;
import app.profile.ProfileUtils;

import kotlin.jvm.internal.Intrinsics;

import result.ApiResult;
import app.usage2.EnergyDisaggregationResponse;

public final class EnergyDisaggregationParser extends FunctionReference implements Function1 {
  public EnergyDisaggregationParser(Object receiver) {
    super(1, receiver, UsageDataProvider.class, "parseEnergyDisaggregationData",
        "parseEnergyDisaggregationData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;",
        0);
  }

  @Override
  public final Object invoke(Object p1) {
    String json = (String) p1;
    Intrinsics.checkNotNullParameter(json, "p0");

    ApiResult result;
    try {
      JSONObject jsonObject = new JSONObject(json);
      // optString returns an empty string for a missing Status and stringifies numbers, so only a
      // Status of "1" or the number 1 reaches the success branch; for example 0 goes to the
      // Message branch.
      if (Intrinsics.areEqual(jsonObject.optString("Status"), "1")) {
        Gson gson = new Gson();
        JSONObject data = jsonObject.optJSONObject("Data");
        String dataJson;
        // A missing or non-object Data value falls back to an empty string before Gson parsing.
        if (data == null || (dataJson = data.toString()) == null) {
          dataJson = "";
        }
        Object response = gson.fromJson(dataJson, EnergyDisaggregationResponse.class);
        result = new ApiResult.Success<>(response);
      } else {
        String message = jsonObject.optString("Message");
        Intrinsics.checkNotNullExpressionValue(message, "jsonObject.optString(\"Message\")");
        // The server's Message text is returned as the error; a missing Message gives an empty
        // string.
        result = new ApiResult.Error(message);
      }
    } catch (Exception e) {
      result = ProfileUtils.errorResult(e, "Some Error Occurred");
    }
    return result;
  }
}
