package app.usage4;

import com.pelnelio.scm.module.usage.model.UsageMeterData;

import ct.l_2;

import dt.i_2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import app.profile.ProfileUtils;

import r4.d_2;

import result.ApiResult;

/**
 * Parser for usage meters read from "MeterDetails". A missing key gives an empty list.
 */
public final class UsageMeterParser extends i_2 implements l_2 {
  public UsageMeterParser(Object receiver) {
    super(1, receiver, UsageDataProvider.class, "parseUsageMeterResponseData",
        "parseUsageMeterResponseData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;",
        0);
  }

  @Override
  public final Object invoke(Object p1) {
    String json = (String) p1;
    d_2.j(json, "p0");

    ArrayList meters = new ArrayList<>();
    ApiResult result;
    try {
      JSONArray jsonArray = new JSONObject(json).optJSONArray("MeterDetails");
      if (jsonArray == null) {
        jsonArray = new JSONArray();
      }
      int length = jsonArray.length();
      for (int i = 0; i < length; i++) {
        // Elements are passed to the meter factory without a null check, so a non-object element
        // is passed on as null.
        meters.add(UsageMeterData.CREATOR.fromJson(jsonArray.optJSONObject(i)));
      }
      result = new ApiResult.Success<>(meters);
    } catch (Exception e) {
      result = ProfileUtils.errorResult(e, "Some Error Occurred");
    }
    return result;
  }
}
