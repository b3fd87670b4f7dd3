/*
 * Builds a list of MeterReading objects from the gasUsages array of a GET_GAS response, one per
 * element in array order, and wraps it in ApiResult.Success. Unlike parseELectricGraphData in
 * UsageDataProvider, it does not sort the list.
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
import app.usage2.MeterReading;

public final class GasGraphParser extends FunctionReference implements Function1 {
  public GasGraphParser(Object receiver) {
    super(1, receiver, UsageDataProvider.class, "parseGasGraphData", "parseGasGraphData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
  }

  @Override
  public final Object invoke(Object p1) {
    String json = (String) p1;
    Intrinsics.checkNotNullParameter(json, "p0");

    ApiResult result;
    try {
      JSONArray jsonArray = new JSONObject(json).optJSONArray("gasUsages");
      // A missing gasUsages key yields an empty list rather than an error.
      if (jsonArray == null) {
        jsonArray = new JSONArray();
      }
      ArrayList gasReadings = new ArrayList<>();
      int length = jsonArray.length();
      for (int i = 0; i < length; i++) {
        MeterReading.MeterReadingParser parser = MeterReading.parser;
        JSONObject jsonObject = jsonArray.optJSONObject(i);
        // An element that is not a JSON object fails this check; the exception is caught below and
        // the whole response becomes an error result, not a partial list.
        Intrinsics.checkNotNullExpressionValue(jsonObject, "jsonArray.optJSONObject(i)");
        gasReadings.add(parser.parse(jsonObject));
      }
      result = new ApiResult.Success<>(gasReadings);
    } catch (Exception e) {
      result = ProfileUtils.errorResult(e, "Some Error Occurred");
    }
    return result;
  }
}
