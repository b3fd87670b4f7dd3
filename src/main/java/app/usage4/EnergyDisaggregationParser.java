package app.usage4;

import com.google.gson.Gson;

import ct.l_2;

import dt.i_2;

import org.json.JSONObject;
import app.profile.ProfileUtils;

import r4.d_2;

import result.ApiResult;
import app.usage2.EnergyDisaggregationResponse;

/**
 * Parser for energy disaggregation. Only a "Status" of "1" is treated as success.
 */
public final class EnergyDisaggregationParser extends i_2 implements l_2 {
  public EnergyDisaggregationParser(Object receiver) {
    super(1, receiver, UsageDataProvider.class, "parseEnergyDisaggregationData",
        "parseEnergyDisaggregationData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;",
        0);
  }

  @Override
  public final Object invoke(Object p1) {
    String json = (String) p1;
    d_2.j(json, "p0");

    ApiResult result;
    try {
      JSONObject jsonObject = new JSONObject(json);
      if (d_2.d(jsonObject.optString("Status"), "1")) {
        Gson gson = new Gson();
        JSONObject data = jsonObject.optJSONObject("Data");
        String dataJson;
        // With no "Data" object, Gson is given an empty string and returns null, so the success
        // result carries null.
        if (data == null || (dataJson = data.toString()) == null) {
          dataJson = "";
        }
        Object response = gson.fromJson(dataJson, EnergyDisaggregationResponse.class);
        result = new ApiResult.Success<>(response);
      } else {
        // Any other status becomes an error carrying the server's "Message", which is empty when
        // that key is absent.
        String message = jsonObject.optString("Message");
        d_2.i(message, "jsonObject.optString(\"Message\")");
        result = new ApiResult.Error(message);
      }
    } catch (Exception e) {
      result = ProfileUtils.errorResult(e, "Some Error Occurred");
    }
    return result;
  }
}
